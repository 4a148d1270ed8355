// Stands in for a pointer-sample ring under its short name (a = next index, b = the last samples).
package C0;

public final class c_2 {
    public int a;
    public Object b;
}
