// Stands in for Compose runtime's ProvidableCompositionLocal (staticCompositionLocalOf) under another name.
package runtime;

import androidx.compose.runtime.ProvidableCompositionLocal;

public class StaticLocal extends ProvidableCompositionLocal {
    public StaticLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
