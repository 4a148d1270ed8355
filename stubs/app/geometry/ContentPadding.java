// Stands in for androidx.compose.foundation.layout.PaddingValues under another name (passed where S0.P_2 is declared).
package app.geometry;

public interface ContentPadding extends S0.P_2, lib.style.ContentPadding {
}
