// Stands in for androidx.compose.material3.SnackbarHostState (made by a composition local's default).
package components;

public final class SnackbarState {
}
