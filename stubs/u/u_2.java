// Stands in for androidx.compose.foundation.layout.FillElement under its short name.
package u;

public interface u_2 extends h0.o_2 {
}
