// Stands in for Compose foundation's SpacerKt under another name.
package foundation;

public final class Spacers {
    private Spacers() {}

    public static void spacer(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }
}
