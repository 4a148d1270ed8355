// kotlin.Unit (final in the library) under a name the code uses: INSTANCE is the real Unit;
// instance is the one value of this type, for code that stores it typed as UnitValue.
package common;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final UnitValue instance = new UnitValue();

    private UnitValue() {}
}
