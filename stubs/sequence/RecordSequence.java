// kotlin.sequences.SequencesKt under a name the code uses.
package sequence;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class RecordSequence {
    protected RecordSequence() {}

    public static Sequence<Object> take(Sequence<Object> source, int count) { return SequencesKt.take(source, count); }

    @SuppressWarnings("unchecked")
    public static List<Object> toList(Object source) { return SequencesKt.toList((Sequence<Object>) source); }
}
