// Stands in for Compose foundation's TraversablePrefetchStateNode: a traversable node carrying a lazy layout's prefetch state (r).
package androidx.compose.foundation.lazy.layout;

public class TraversablePrefetchStateNode implements H0.G0_2 {
    public Object r;

    public TraversablePrefetchStateNode(Object prefetchState) {
        this.r = prefetchState;
    }
}
