// kotlin.sequences map under a name the code uses (see sequence.RecordMapper).
package app.sequence;

import kotlin.sequences.Sequence;

public final class RecordMapper extends sequence.RecordMapper {
    public RecordMapper(Sequence<Object> source, Object transform) {
        super(source, transform);
    }
}
