// Stands in for androidx.lifecycle.compose.LocalLifecycleOwnerKt (LocalLifecycleOwner; the host provides it).
package lifecycle;

public final class LifecycleLocals {
    public static final runtime.ProvidedLocal owner = new androidx.compose.runtime.ProvidableCompositionLocal(null);
}
