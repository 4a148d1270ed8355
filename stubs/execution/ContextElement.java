// kotlin.coroutines.CoroutineContext.Element under a name the code uses, with the library's default
// get/fold/minusKey/plus of an element.
package execution;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends CoroutineContext.Element, ExecutionContext {
    @Override
    default <E extends Element> E get(Key<E> key) { return Element.DefaultImpls.get(this, key); }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext minusKey(Key<?> key) { return Element.DefaultImpls.minusKey(this, key); }

    @Override
    default CoroutineContext plus(CoroutineContext context) { return Element.DefaultImpls.plus(this, context); }
}
