// Stands in for androidx.concurrent.futures.AbstractResolvableFuture.Waiter under its short name.
package i1;

public final class g_2 {
}
