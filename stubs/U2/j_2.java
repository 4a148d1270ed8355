// Stands in for kotlin.jvm.internal.Intrinsics under its short name.
package U2;

public final class j_2 extends Intrinsics {
    private j_2() {
    }

    public static boolean a(Object a, Object b) {
        return areEqual(a, b);
    }

    public static void b(Object value) {
        checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
