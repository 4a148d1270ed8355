// Stands in for Compose runtime's ProvidableCompositionLocal under its short name; a = provides.
package R;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

public class t_2 extends ProvidableCompositionLocal {
    public t_2(Object defaultFactory) {
        super(defaultFactory);
    }

    public ProvidedValue a(Object value) { return provides(value); }
}
