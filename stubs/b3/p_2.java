// Stands in for kotlin.sequences.TransformingSequence: maps each element through the transformer.
package b3;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class p_2 implements G2.n_2 {
    private final Sequence mapped;

    public p_2(Sequence sequence, Function1 transformer) {
        mapped = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
