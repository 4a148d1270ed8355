// Stands in for the responder's local-rectangle function reference (Compose foundation's ::localRect): the
// child's bounds in the responder node's coordinates, or null while either is detached.
package app.flow2;

import kotlin.jvm.functions.Function0;

public final class LocalRectProvider implements Function0<n0.c_2> {
    private final StreamSession owner;
    private final H0.j0_2 coordinates;
    private final B0.d_2 bounds;

    public LocalRectProvider(StreamSession owner, H0.j0_2 coordinates, B0.d_2 bounds) {
        this.owner = owner;
        this.coordinates = coordinates;
        this.bounds = bounds;
    }

    @Override
    public n0.c_2 invoke() {
        return StreamSession.findCachedResult(owner, coordinates, bounds);
    }
}
