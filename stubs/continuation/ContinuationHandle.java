// kotlin.coroutines.Continuation under a name the code uses.
package continuation;

public interface ContinuationHandle extends Continuation {}
