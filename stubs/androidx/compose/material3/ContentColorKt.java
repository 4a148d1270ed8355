// Stands in for androidx.compose.material3.ContentColorKt: LocalContentColor (default black), the colour text takes by default.
package androidx.compose.material3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class ContentColorKt {
    public static final R.t_2 LocalContentColor = new R.t_2((kotlin.jvm.functions.Function0<Object>) () -> new Color(ColorKt.Color(0xFF000000L)));
}
