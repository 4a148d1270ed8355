// Stands in for androidx.lifecycle's SynchronizedObject: a plain monitor to synchronize on.
package sync;

public final class SharedLock {
    public SharedLock(int kind) {
    }
}
