// Stands in for a Compose merged lambda class under its short name; kind 7 is the bring-into-view responder's
// parent rectangle: the child's bounds in the responder's coordinates.
package R;

import kotlin.jvm.functions.Function0;

public final class C_2 implements Function0<n0.c_2> {
    private final app.flow2.StreamSession owner;
    private final H0.j0_2 coordinates;
    private final B0.d_2 bounds;
    private final int kind;

    public C_2(app.flow2.StreamSession owner, H0.j0_2 coordinates, B0.d_2 bounds, int kind) {
        this.owner = owner;
        this.coordinates = coordinates;
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public n0.c_2 invoke() {
        return app.flow2.StreamSession.findCachedResult(owner, coordinates, bounds);
    }
}
