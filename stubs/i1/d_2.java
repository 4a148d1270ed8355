// Stands in for androidx.concurrent.futures.AbstractResolvableFuture.Listener under its short name.
package i1;

public final class d_2 {
}
