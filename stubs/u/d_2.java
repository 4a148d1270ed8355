// Stands in for androidx.compose.foundation.layout.Arrangement.Vertical under its short name.
package u;

public interface d_2 extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
