// kotlin.sequences filter/filterNot (FilteringSequence) under a name the code uses: keeps the elements
// for which the predicate gives the wanted boolean.
package sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class RecordReader implements Sequence<Object> {
    private final Sequence<Object> filtered;

    @SuppressWarnings("unchecked")
    public RecordReader(Sequence<Object> source, boolean keepWhen, Object predicate) {
        Function1<Object, Boolean> p = (Function1<Object, Boolean>) predicate;
        this.filtered = keepWhen ? SequencesKt.filter(source, p) : SequencesKt.filterNot(source, p);
    }

    @Override
    public Iterator<Object> iterator() { return filtered.iterator(); }
}
