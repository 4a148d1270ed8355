// kotlin.sequences filter/filterNot under a name the code uses (see sequence.RecordReader).
package app.sequence;

import kotlin.sequences.Sequence;

public final class RecordReader extends sequence.RecordReader {
    public RecordReader(Sequence<Object> source, boolean keepWhen, Object predicate) {
        super(source, keepWhen, predicate);
    }
}
