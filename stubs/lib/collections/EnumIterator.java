// The iterator of kotlin.enums.EnumEntries under a name the code uses.
package lib.collections;

import java.util.Iterator;
import java.util.List;

public class EnumIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public EnumIterator(List<?> entries) {
        this.iterator = entries.iterator();
    }

    @Override
    public boolean hasNext() { return iterator.hasNext(); }

    @Override
    public Object next() { return iterator.next(); }
}
