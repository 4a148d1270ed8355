// The library's default get/minusKey/plus of a coroutine context element (CoroutineContext.Element)
// under names the code uses; the element is the first argument.
package utils;

import execution.ContextElement;
import execution.ContextKey;
import execution.ExecutionContext;
import kotlin.coroutines.CoroutineContext.Element;

public final class CloseUtils {
    private CloseUtils() {}

    public static ContextElement get(Object element, ContextKey key) {
        return (ContextElement) Element.DefaultImpls.get((Element) element, key);
    }

    public static ExecutionContext minusKey(Object element, ContextKey key) {
        return ExecutionContext.of(Element.DefaultImpls.minusKey((Element) element, key));
    }

    public static ExecutionContext plus(Object element, ExecutionContext context) {
        return ExecutionContext.of(Element.DefaultImpls.plus((Element) element, context));
    }
}
