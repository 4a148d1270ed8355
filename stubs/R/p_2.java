// Stands in for Compose runtime's merged statics under their short name (Updater, effects, states, composition locals).
package R;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;

public final class p_2 {
    private p_2() {}

    public static int A(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static void a(Object provided, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(provided, content, composer, changed);
    }

    public static void c(Object key, Object effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer); }

    public static void g(Object effect, Composer composer) { EffectsKt.SideEffect(effect, composer); }

    public static l0_2 s(Object value) { return SnapshotStateKt.mutableStateOf(value); }

    public static Object u(PersistentCompositionLocalMap map, W0_2 local) { return map.get((CompositionLocal) local); }

    public static void v(Composer composer, Object block) { Updater.reconcile(composer, block); }

    public static F_2 w(Composer composer) { return CompositionContext.remember(composer); }

    public static a0_2 x(Object value, Composer composer) { return SnapshotStateKt.rememberUpdatedState(value, composer); }

    public static void z(Composer composer, Object setter, Object value) { Updater.set(composer, setter, value); }
}
