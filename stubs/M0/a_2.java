// Stands in for androidx.compose.foundation.relocation.BringIntoViewParent under its short name
// (Y = bring the rectangle given by the provider, in the child's coordinates, into view; suspends).
package M0;

public interface a_2 {
    Object Y(H0.j0_2 childCoordinates, B0.d_2 boundsProvider, L2.c_2 completion);
}
