// Stands in for Compose material3's TextKt.Text under another name.
package app.widget;

public final class Texts {
    private Texts() {}

    public static void text(Object text, Object modifier, Object color, Object fontSize, Object fontWeight, Object letterSpacing,
            Object decoration, Object lineHeight, Object overflow, Object softWrap, Object maxLines, Object minLines, Object style,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        androidx.compose.material3.TextKt.Text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight,
            overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
