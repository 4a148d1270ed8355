// Stands in for a Compose composable-lambda holder under its short name: b renders it for the given state.
package I;

public interface c_2 {
    Object b(T2.a_2 state, R.H_2 composer, int changed);
}
