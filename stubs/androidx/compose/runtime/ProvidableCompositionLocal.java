// Stands in for Compose runtime's ProvidableCompositionLocal (compositionLocalOf / staticCompositionLocalOf).
package androidx.compose.runtime;

public class ProvidableCompositionLocal extends CompositionLocal implements runtime.ProvidedLocal {
    public ProvidableCompositionLocal(Object defaultFactory) {
        super(defaultFactory);
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
