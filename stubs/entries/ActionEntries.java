// kotlin.enums.EnumEntries under a name the code uses (see lib.enums.EnumEntryList).
package entries;

public final class ActionEntries extends lib.enums.EnumEntryList {
    @SuppressWarnings("rawtypes")
    public ActionEntries(Enum[] values) {
        super(values);
    }
}
