package app.flow2;

import kotlin.Unit;

import H0.j0_2;
import H0.v_2;

import R.C_2;

import e3.x_2;

import h0.n_2;

public final class StreamSession extends n_2 implements M0.a_2, v_2 {
    public r.j_2 responder;
    public boolean attached;

    @Override
    public final void r(F0.v_2 coordinates) {
        // Set on the first r call. Nothing in this class clears it, so later detaches are caught
        // only by q.
        this.attached = true;
    }

    @Override
    public final boolean w0() {
        return false;
    }

    // Maps the collector's rectangle into this node's coordinates; null while detached, unplaced or when the target is detached.
    public static final n0.c_2 findCachedResult(StreamSession streamSession, j0_2 flow, B0.d_2 collector) {
        if (streamSession.q && streamSession.attached) {
            j0_2 ownCoordinates = H0.j_2.u(streamSession);
            // A target whose S0().q is false counts as detached, and null is returned for it.
            if (!flow.S0().q) {
                flow = null;
            }
            if (flow != null) {
                n0.c_2 rect = (n0.c_2) collector.a();
                if (rect != null) {
                    return rect.i(ownCoordinates.M(flow, false).d());
                }
            }
        }
        return null;
    }

    @Override
    public final Object Y(j0_2 flow, B0.d_2 collector, L2.c_2 completion) {
        C_2 consumer = new C_2(this, flow, collector, 7);
        Object result = x_2.i(new LaunchContinuation(this, flow, collector, consumer, null), completion);
        // COROUTINE_SUSPENDED is passed back as-is so the caller suspends. Any other result is
        // replaced by Unit.INSTANCE.
        return result == K2.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
