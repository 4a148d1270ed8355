// kotlin.coroutines.Continuation under a name the code uses.
package app.continuation;

public interface ContinuationInterceptor extends continuation.Continuation {}
