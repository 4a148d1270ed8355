// Stands in for androidx.compose.foundation.layout.RowScope: the receiver of a Row's (or a button's) content.
package androidx.compose.foundation.layout;

public interface RowScope {
}
