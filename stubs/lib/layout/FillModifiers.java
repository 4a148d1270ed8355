// Stands in for androidx.compose.foundation.layout.SizeKt (fillMaxWidth) under another name.
package lib.layout;

public final class FillModifiers {
    public static final FillElement FILL_WIDTH = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
}
