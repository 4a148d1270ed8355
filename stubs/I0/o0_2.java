// Stands in for androidx.compose.ui.platform.CompositionLocalsKt under its short name (h = LocalDensity, n = LocalLayoutDirection).
package I0;

import androidx.compose.ui.platform.AndroidCompositionLocals;

public final class o0_2 {
    public static final runtime.StaticLocal h = AndroidCompositionLocals.LocalDensity;
    public static final runtime.StaticLocal n = AndroidCompositionLocals.LocalLayoutDirection;
}
