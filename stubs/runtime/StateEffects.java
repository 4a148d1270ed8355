// Stands in for Compose runtime's mutableStateOf and LaunchedEffect under other names.
package runtime;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateEffects {
    private StateEffects() {}

    public static MutableState<Object> mutableStateOf(Object value) { return SnapshotStateKt.mutableStateOf(value); }

    public static void launchedEffect(androidx.compose.runtime.Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer);
    }
}
