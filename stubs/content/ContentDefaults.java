// Stands in for material3's LocalContentColor default (black).
package content;

public final class ContentDefaults {
    public static final androidx.compose.ui.graphics.Color defaultValue =
            new androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L));
}
