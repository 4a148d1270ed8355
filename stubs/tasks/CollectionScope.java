// kotlinx.coroutines.CoroutineScope under a name the code uses.
package tasks;

public interface CollectionScope extends app.scope.CollectionScope {}
