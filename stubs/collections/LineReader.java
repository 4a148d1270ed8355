// kotlin.sequences.Sequence under a name the code uses.
package collections;

public interface LineReader extends kotlin.sequences.Sequence<Object> {}
