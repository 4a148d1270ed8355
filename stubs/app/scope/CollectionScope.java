// kotlinx.coroutines.CoroutineScope under a name the code uses.
package app.scope;

public interface CollectionScope extends kotlinx.coroutines.CoroutineScope {}
