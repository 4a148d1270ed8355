package collection;

import hashing.HashStorage;
import pool.ObjectPool;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class MapIteratorBase {

    public int expectedModCount;
    public int lastIndex;

    public Object map;
    public int nextIndex;

    public MapIteratorBase() {
        // Only the first iterator built with this constructor creates the shared pool. Later ones
        // reuse it.
        if (ObjectPool.instance == null) {
            ObjectPool.instance = new ObjectPool(1);
        }
    }

    public int readShort(int offset) {
        // Offsets at or past expectedModCount read as 0 without touching the buffer. lastIndex is
        // the base offset.
        return offset < expectedModCount ? ((ByteBuffer) map).getShort(lastIndex + offset) : 0;
    }

    public void checkForComodification() {
        if (((HashStorage) map).modCount != expectedModCount)
            throw new ConcurrentModificationException();
    }

    public void skipEmptySlots() {
        // A negative slot entry marks an empty slot, so it is skipped.
        while (nextIndex < ((HashStorage) map).size && ((HashStorage) map).slots[nextIndex] < 0)
            nextIndex++;
    }

    public boolean hasNext() {
        return nextIndex < ((HashStorage) map).size;
    }

    public void remove() {
        HashStorage obj = (HashStorage) this.map;
        checkForComodification();
        // A lastIndex of -1 means no element is pending, so each next() allows at most one
        // remove().
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        obj.prepareForRemoval();
        obj.removeAt(this.lastIndex);
        this.lastIndex = -1;
        // Resyncs with the map after this iterator's own removal, so the next comodification check
        // does not throw.
        this.expectedModCount = obj.modCount;
    }

    // Skips the shared pool setup done by the no-argument constructor.
    public MapIteratorBase(int ignored) {
    }
}
