// Stands in for androidx.compose.foundation.gestures.Orientation.
package r;

public enum Orientation {
    Vertical, Horizontal
}
