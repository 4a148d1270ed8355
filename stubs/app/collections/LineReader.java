// kotlin.sequences.Sequence under a name the code uses.
package app.collections;

public interface LineReader extends collections.LineReader {}
