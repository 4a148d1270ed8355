// Stands in for androidx.compose.foundation.layout.RowScope under another name.
package app.layout;

public interface OutlinedButtonScope extends androidx.compose.foundation.layout.RowScope {
}
