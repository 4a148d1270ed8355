// Stands in for Compose material3's CheckboxKt under its short name (a = Checkbox).
package O;

public final class y_2 {
    private y_2() {}

    public static void a(Boolean checked, Object onCheckedChange, boolean enabled, Object colors,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.CheckboxKt.Checkbox(checked, onCheckedChange, null, enabled, composer);
    }
}
