// kotlin.sequences distinctBy under a name the code uses (see sequence.RecordCollector).
package app.sequence;

import kotlin.sequences.Sequence;

public final class RecordCollector extends sequence.RecordCollector {
    public RecordCollector(int unused, Sequence<Object> source, Object keySelector) {
        super(unused, source, keySelector);
    }
}
