// Stands in for androidx.concurrent.futures.AbstractResolvableFuture under its short name.
package i1;

public abstract class h_2 {
}
