// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt under its short name (b = LocalContext, f = LocalView).
package I0;

import androidx.compose.ui.platform.AndroidCompositionLocals;

public final class K_2 {
    public static final runtime.StaticLocal b = AndroidCompositionLocals.LocalContext;
    public static final runtime.StaticLocal f = AndroidCompositionLocals.LocalView;
}
