// The iterator of kotlin.enums.EnumEntries under a name the code uses (see lib.collections.EnumIterator).
package iteration;

import java.util.List;

public final class EnumIterator extends lib.collections.EnumIterator {
    public EnumIterator(List<?> entries) {
        super(entries);
    }
}
