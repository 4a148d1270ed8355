// Stands in for androidx.emoji2's flatbuffer Table (buffer = map, position = nextIndex, offset = readShort of MapIteratorBase).
package collection;

public class TableRef extends MapIteratorBase {
    public int offset(int vtableOffset) {
        return readShort(vtableOffset);
    }

    public int getPosition() {
        return nextIndex;
    }

    public Object getBuffer() {
        return map;
    }
}
