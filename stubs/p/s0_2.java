// Stands in for androidx.compose.foundation.OverscrollConfiguration under its short name (a = glow colour, b = draw padding).
package p;

public final class s0_2 {
    public final long a;
    public final androidx.compose.foundation.layout.PaddingValues b;

    public s0_2(long glowColor, androidx.compose.foundation.layout.PaddingValues drawPadding) {
        this.a = glowColor;
        this.b = drawPadding;
    }
}
