// Stands in for androidx.compose.foundation.OverscrollConfigurationKt under its short name (a = LocalOverscrollConfiguration).
package p;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.ui.graphics.ColorKt;

public final class t0_2 {
    public static final runtime.StaticLocal a = new runtime.StaticLocal(
            (kotlin.jvm.functions.Function0<Object>) () -> new s0_2(ColorKt.Color(0xFFEEEEEEL), new PaddingValuesImpl(0f, 0f, 0f, 0f)));
}
