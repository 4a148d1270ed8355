// Holds kotlin.Unit's instance under its short name.
package F2;

public final class o_2 {
    public static final kotlin.Unit a = Unit.INSTANCE;

    private o_2() {
    }
}
