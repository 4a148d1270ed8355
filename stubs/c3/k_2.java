// Stands in for kotlin.text.StringsKt.toDoubleOrNull under its short name.
package c3;

public final class k_2 {
    private k_2() {
    }

    public static Double i0(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
