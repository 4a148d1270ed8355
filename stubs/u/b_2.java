// Stands in for androidx.compose.foundation.layout.Arrangement.Horizontal under its short name.
package u;

public interface b_2 extends androidx.compose.foundation.layout.Arrangement.Horizontal {
}
