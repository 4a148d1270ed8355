// Stands in for kotlinx.coroutines.sync.MutexImpl (an unlocked mutex) under its short name.
package n3;

public final class c_2 extends kotlinx.coroutines.sync.MutexImpl implements a_2 {
    public c_2() {
        super(false);
    }
}
