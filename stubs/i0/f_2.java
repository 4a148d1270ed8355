// Stands in for a Compose toggle element under its short name: a = its value, which may be a toggle (on/off) or not.
package i0;

public final class f_2 {
    public final Value a;

    public f_2(Value a) {
        this.a = a;
    }

    public static final class Value {
        public final boolean isToggle;
        public final boolean toggleValue;

        public Value(boolean isToggle, boolean toggleValue) {
            this.isToggle = isToggle;
            this.toggleValue = toggleValue;
        }
    }
}
