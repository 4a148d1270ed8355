// The lines of a BufferedReader as a sequence (kotlin.io lineSequence) under a name the code uses; the
// int argument of the constructor is not read.
package iteration;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.io.TextStreamsKt;

public final class LineReader implements collections.LineReader {
    private final BufferedReader reader;

    public LineReader(int unused, Object reader) {
        this.reader = (BufferedReader) reader;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Iterator<Object> iterator() { return (Iterator) TextStreamsKt.lineSequence(reader).iterator(); }
}
