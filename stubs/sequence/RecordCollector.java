// kotlin.sequences distinctBy (DistinctSequence) under a name the code uses: keeps the first element of
// each key. The int argument of the constructor is not read.
package sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class RecordCollector implements Sequence<Object> {
    private final Sequence<Object> distinct;

    @SuppressWarnings("unchecked")
    public RecordCollector(int unused, Sequence<Object> source, Object keySelector) {
        this.distinct = SequencesKt.distinctBy(source, (Function1<Object, Object>) keySelector);
    }

    @Override
    public Iterator<Object> iterator() { return distinct.iterator(); }
}
