// Stands in for kotlin.sequences.Sequence under its short name.
package G2;

public interface n_2 extends kotlin.sequences.Sequence {
}
