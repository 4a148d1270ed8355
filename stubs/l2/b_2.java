// Short name of the entity insert adapters (support.IndexedCallback).
package l2;

public final class b_2 extends support.IndexedCallback {
    public b_2(int kind) { super(kind); }
}
