// Stands in for androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect under its short name: the glow shown at a list's ends.
package p;

import android.content.Context;
import android.widget.EdgeEffect;
import androidx.compose.ui.graphics.ColorKt;

public final class u_2 {
    public final EdgeEffect top;
    public final EdgeEffect bottom;
    public final androidx.compose.foundation.layout.PaddingValues drawPadding;

    public u_2(Context context, androidx.compose.ui.unit.Density density, long glowColor, androidx.compose.foundation.layout.PaddingValues drawPadding) {
        this.top = new EdgeEffect(context);
        this.bottom = new EdgeEffect(context);
        top.setColor(ColorKt.toArgb(glowColor));
        bottom.setColor(ColorKt.toArgb(glowColor));
        this.drawPadding = drawPadding;
    }
}
