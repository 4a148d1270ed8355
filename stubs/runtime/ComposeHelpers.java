// Stands in for Compose runtime's CompositionLocalProvider and updateChangedFlags under other names.
package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeHelpers {
    private ComposeHelpers() {}

    public static int keyHash(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static void provide(Object provided, Object content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(provided, content, composer, changed);
    }
}
