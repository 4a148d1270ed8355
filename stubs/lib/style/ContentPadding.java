// Stands in for androidx.compose.foundation.layout.PaddingValues under another name.
package lib.style;

public interface ContentPadding extends androidx.compose.foundation.layout.PaddingValues {
}
