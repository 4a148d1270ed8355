// Stands in for kotlinx.coroutines.CoroutineScope; of() wraps a scope made elsewhere (kotlinx) into this type.
package e3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface v_2 extends CoroutineScope {
    static Object of(Object o) {
        if (!(o instanceof CoroutineScope) || o instanceof v_2) return o;
        CoroutineContext context = ((CoroutineScope) o).getCoroutineContext();
        return (v_2) () -> context;
    }
}
