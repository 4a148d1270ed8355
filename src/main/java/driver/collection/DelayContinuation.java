/*
 * Saved suspension state for NetworkWaiter.awaitValidatedNetwork. p stores the resumed result,
 * sets the sign bit of label, and re-enters awaitValidatedNetwork with 0L and itself. J$0 and Z$0
 * carry a long and a boolean across the suspension.
 */
package driver.collection;

public final class DelayContinuation extends L2.c_2 {
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final NetworkWaiter owner;

    public DelayContinuation(NetworkWaiter networkWaiter, L2.c_2 continuation) {
        super(continuation);
        this.owner = networkWaiter;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitValidatedNetwork(0L, this);
    }
}
