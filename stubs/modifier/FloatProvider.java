// Stands in for androidx.compose.ui.MotionDurationScale: a coroutine context element giving the animation duration scale.
package modifier;

import execution.ContextElement;
import execution.ContextKey;
import execution.ExecutionContext;
import kotlin.coroutines.CoroutineContext;

public interface FloatProvider extends ContextElement {
    /** The one key of this element type. */
    ContextKey Key = new ContextKey() {
    };

    float value();

    Object fold(functions.BinaryFunction operation, Object initial);

    ContextElement get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);

    ExecutionContext plus(ExecutionContext context);

    @Override
    default CoroutineContext.Key<?> getKey() {
        return Key;
    }
}
