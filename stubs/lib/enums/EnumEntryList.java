// kotlin.enums.EnumEntries under a name the code uses: the library's entries list of the given values.
package lib.enums;

import java.util.AbstractList;
import java.util.List;
import kotlin.enums.EnumEntriesKt;

public class EnumEntryList extends AbstractList<Object> {
    private final List<?> entries;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public EnumEntryList(Enum[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) { return entries.get(index); }

    @Override
    public int size() { return entries.size(); }
}
