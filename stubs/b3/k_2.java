// Stands in for kotlin.sequences.SequencesKt under its short name.
package b3;

import java.util.Iterator;
import java.util.Set;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    private k_2() {
    }

    public static Sequence Y(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static Set e0(Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
