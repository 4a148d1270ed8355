package sets;

import java.util.Collections;
import java.util.Set;

/** The empty key set of a report that holds none. */
public final class SettlementDefaults {
    public static final Set EMPTY = Collections.emptySet();

    private SettlementDefaults() {}
}
