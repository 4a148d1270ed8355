/*
 * Saved suspension state for NetworkWaiter.awaitNetwork. p stores the resumed result, sets the
 * sign bit of label, and re-enters awaitNetwork with 0L, null and itself as the continuation.
 */
package driver.collection;

public final class StepContinuation extends L2.c_2 {
    public Object result;
    public int label;
    public final NetworkWaiter owner;

    public StepContinuation(NetworkWaiter networkWaiter, L2.c_2 continuation) {
        super(continuation);
        this.owner = networkWaiter;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitNetwork(0L, null, this);
    }
}
