// kotlin.coroutines.Continuation under a name the code uses.
package continuation;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {}
