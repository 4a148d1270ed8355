// Stands in for a Compose foundation holder of a velocity tracker under its short name (e = the tracker).
package B;

public final class f0_2 {
    public Object e = new C0.b_2();
}
