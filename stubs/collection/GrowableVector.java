// Another name of androidx.compose.runtime.collection.MutableVector.
package collection;

public class GrowableVector<T> extends androidx.compose.runtime.collection.MutableVector<T> {
}
