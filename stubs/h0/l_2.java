// Stands in for Compose UI's Modifier.Companion (the empty modifier) under its short name.
package h0;

import androidx.compose.ui.Modifier;

public interface l_2 extends o_2 {
    l_2 a = Modifier.Companion;
}
