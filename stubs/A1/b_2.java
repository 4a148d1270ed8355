// Stands in for androidx.emoji2.text.flatbuffer.MetadataList under its short name (d = position, e = vtable start, f = vtable size, g = buffer).
package A1;

public class b_2 extends metadata.MetadataList {
    public int d;
    public int e;
    public int f;
    public Object g;
}
