// Stands in for kotlin.coroutines.CoroutineContext under its short name.
package D2;

public interface b_2 extends kotlin.coroutines.CoroutineContext {
}
