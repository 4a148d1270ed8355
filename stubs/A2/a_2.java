// Stands in for a merged Compose lambda class under its short name; kind 6 is a composition local's default, null.
package A2;

public final class a_2 implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 6) throw new IllegalStateException("unknown kind " + kind);
        return null;
    }
}
