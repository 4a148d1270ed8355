// Stands in for androidx.compose.foundation.layout.FillElement under a second short name.
package app.layout;

public interface u_2 extends h0.o_2 {
}
