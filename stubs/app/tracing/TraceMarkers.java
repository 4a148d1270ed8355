// Stands in for Compose's trace counters (android.os.Trace.setCounter): records a named value.
package app.tracing;

import android.os.Trace;

public final class TraceMarkers {
    private TraceMarkers() {}

    public static void record(int value, String name) {
        Trace.setCounter(name, value);
    }
}
