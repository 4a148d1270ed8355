// Stands in for androidx.compose.runtime.collection.MutableVector in its array form under its short name: a = content, b = size.
package k;

import java.util.Arrays;

public final class D_2 {
    public Object[] a = new Object[16];
    public int b;

    /** add */
    public boolean a(Object element) {
        if (b == a.length) a = Arrays.copyOf(a, b * 2);
        a[b++] = element;
        return true;
    }

    /** clear */
    public void d() {
        Arrays.fill(a, 0, b, null);
        b = 0;
    }

    /** set: replaces the element at index and gives the old one. */
    public Object n(int index, Object element) {
        if (index < 0 || index >= b) throw new IndexOutOfBoundsException(String.valueOf(index));
        Object old = a[index];
        a[index] = element;
        return old;
    }
}
