// Holds kotlin.Unit's instance under the short package F2.
package F2;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
