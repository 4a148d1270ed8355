// Stands in for kotlinx.coroutines.CancellableContinuation under its short name.
package e3;

public interface h_2 extends kotlinx.coroutines.CancellableContinuation {
}
