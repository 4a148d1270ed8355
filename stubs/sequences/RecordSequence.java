// kotlin.sequences.SequencesKt under a name the code uses (see sequence.RecordSequence).
package sequences;

public final class RecordSequence extends sequence.RecordSequence {
    private RecordSequence() {}
}
