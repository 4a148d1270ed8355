// Stands in for Compose UI's Modifier under its short name; c = then.
package h0;

import androidx.compose.ui.Modifier;

public interface o_2 extends Modifier {
    default o_2 c(Modifier other) { return (o_2) then(other); }
}
