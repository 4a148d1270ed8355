// Stands in for kotlin.coroutines.Continuation; of() wraps a continuation made elsewhere (kotlinx) into this type.
package J2;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    static Object of(Object o) {
        if (!(o instanceof kotlin.coroutines.Continuation) || o instanceof c_2) return o;
        kotlin.coroutines.Continuation d = (kotlin.coroutines.Continuation) o;
        return new c_2() {
            public CoroutineContext getContext() {
                return d.getContext();
            }

            public void resumeWith(Object result) {
                d.resumeWith(result);
            }
        };
    }
}
