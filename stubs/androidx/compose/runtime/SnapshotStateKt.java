// Stands in for Compose runtime's SnapshotStateKt: mutableStateOf, rememberUpdatedState, collectAsState.
package androidx.compose.runtime;

public final class SnapshotStateKt {
    private SnapshotStateKt() {}

    public static SnapshotMutableStateImpl mutableStateOf(Object value) {
        return new SnapshotMutableStateImpl(value);
    }

    public static SnapshotMutableStateImpl rememberUpdatedState(Object value, Composer composer) {
        Object s = composer.rememberedValue();
        if (s == Composer.Empty) {
            s = mutableStateOf(value);
            composer.updateRememberedValue(s);
        }
        SnapshotMutableStateImpl state = (SnapshotMutableStateImpl) s;
        state.setValue(value);
        return state;
    }

    /** StateFlow.collectAsState(): a state that follows the flow while the caller stays in the composition. */
    public static State<Object> collectAsState(kotlinx.coroutines.flow.StateFlow<?> flow, Composer composer) {
        Object s = composer.rememberedValue();
        if (s == Composer.Empty) {
            s = mutableStateOf(flow.getValue());
            composer.updateRememberedValue(s);
        }
        SnapshotMutableStateImpl state = (SnapshotMutableStateImpl) s;
        EffectsKt.LaunchedEffect(flow, EffectsKt.flowFollower(flow, state), composer);
        return state;
    }
}
