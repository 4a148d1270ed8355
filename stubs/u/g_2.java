// Stands in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under its short name.
package u;

public interface g_2 extends b_2, d_2, androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
}
