// Stands in for kotlin.ranges.IntProgressionIterator; f is hasNext.
package Z2;

import java.util.NoSuchElementException;

public final class c_2 extends kotlin.collections.IntIterator {
    private final int step;
    private final int last;
    private int next;
    /**
     * Public and writable, unlike the real iterator's private hasNext flag.
     */
    public boolean f;

    public c_2(int first, int last, int step) {
        this.step = step;
        this.last = last;
        f = step > 0 ? first <= last : first >= last;
        next = f ? first : last;
    }

    @Override
    public boolean hasNext() {
        return f;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!f) throw new NoSuchElementException();
            f = false;
        } else {
            next += step;
        }
        return value;
    }
}
