// A sequence that can be iterated only once (kotlin.sequences constrainOnce) under a name the code uses.
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class LineSource implements Sequence<Object> {
    private final Sequence<Object> once;

    public LineSource(Sequence<Object> source) {
        this.once = SequencesKt.constrainOnce(source);
    }

    @Override
    public Iterator<Object> iterator() { return once.iterator(); }
}
