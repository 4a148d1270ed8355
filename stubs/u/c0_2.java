// Stands in for a Compose foundation value pair under its short name (e, f: the two values the lambdas read).
package u;

public final class c0_2 {
    public final Object e;
    public final Object f;

    public c0_2(Object e, Object f) {
        this.e = e;
        this.f = f;
    }
}
