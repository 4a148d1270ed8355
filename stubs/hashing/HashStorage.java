// Stands in for kotlin.collections.builders.MapBuilder's slot storage as its iterator uses it (slots[i] < 0 marks an empty slot).
package hashing;

public class HashStorage {
    public int modCount;
    public int size;
    public int[] slots = new int[0];
    public boolean readOnly;

    public void prepareForRemoval() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    public void removeAt(int index) {
        slots[index] = -1;
        modCount++;
    }
}
