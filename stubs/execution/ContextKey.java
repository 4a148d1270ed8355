// kotlin.coroutines.CoroutineContext.Key under a name the code uses.
package execution;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Key<CoroutineContext.Element> {}
