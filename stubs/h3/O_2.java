// Stands in for kotlinx.coroutines.flow.MutableStateFlow; i is compareAndSet, k(expected, value) updates (null expects any).
package h3;

public interface O_2 extends kotlinx.coroutines.flow.MutableStateFlow, D_2 {
    default boolean i(Object expect, Object update) {
        return compareAndSet(expect, update);
    }

    default boolean k(Object expect, Object update) {
        if (expect != null) return compareAndSet(expect, update);
        setValue(update);
        return true;
    }
}
