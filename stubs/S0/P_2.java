// Stands in for androidx.compose.foundation.layout.PaddingValues under its short name.
package S0;

public interface P_2 extends androidx.compose.foundation.layout.PaddingValues {
}
