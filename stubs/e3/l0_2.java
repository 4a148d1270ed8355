// Stands in for kotlinx.coroutines.Job under its short name; b is isActive.
package e3;

public interface l0_2 extends kotlinx.coroutines.Job {
    default boolean b() {
        return isActive();
    }
}
