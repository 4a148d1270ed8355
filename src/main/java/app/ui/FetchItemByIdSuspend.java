/*
 * Runs a lookup as a suspendable two-argument block. g builds a fresh copy through n with the
 * given continuation and runs p on it. p calls e2.x_2.Q on its input, then returns the result of
 * store.repository.findById(itemId).
 */
package app.ui;

import kotlin.Unit;

public final class FetchItemByIdSuspend extends L2.i_2 implements T2.e_2 {
    public final DriverController store;
    public final String itemId;

    public FetchItemByIdSuspend(DriverController store, String itemId, J2.c_2 continuation) {
        super(2, continuation);
        this.store = store;
        this.itemId = itemId;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((FetchItemByIdSuspend) n((J2.c_2) obj2, (e3.v_2) obj)).p(Unit.INSTANCE);
    }

    @Override
    public final J2.c_2 n(J2.c_2 continuation, Object obj) {
        // Copies store and itemId into the new instance, so each invocation runs with the same
        // lookup target.
        return new FetchItemByIdSuspend(this.store, this.itemId, continuation);
    }

    @Override
    public final Object p(Object obj) {
        e2.x_2.Q(obj);
        return this.store.repository.findById(this.itemId);
    }
}
