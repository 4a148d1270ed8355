// kotlin.sequences map (TransformingSequence) under a name the code uses.
package sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class RecordMapper implements Sequence<Object> {
    private final Sequence<Object> mapped;

    @SuppressWarnings("unchecked")
    public RecordMapper(Sequence<Object> source, Object transform) {
        this.mapped = SequencesKt.map(source, (Function1<Object, Object>) transform);
    }

    @Override
    public Iterator<Object> iterator() { return mapped.iterator(); }
}
