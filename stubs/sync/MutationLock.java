// kotlinx.coroutines.sync.Mutex under a name the code uses: a library mutex (MutexKt.Mutex) does the
// locking; the int argument of the constructor is not read.
package sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MutationLock implements Mutex {
    private final Mutex mutex = MutexKt.Mutex(false);

    public MutationLock(int unused) {}

    @Override
    public boolean isLocked() { return mutex.isLocked(); }

    @Override
    public SelectClause2<Object, Mutex> getOnLock() { return mutex.getOnLock(); }

    @Override
    public boolean tryLock(Object owner) { return mutex.tryLock(owner); }

    @Override
    public Object lock(Object owner, Continuation<? super Unit> continuation) { return mutex.lock(owner, continuation); }

    @Override
    public boolean holdsLock(Object owner) { return mutex.holdsLock(owner); }

    @Override
    public void unlock(Object owner) { mutex.unlock(owner); }
}
