/*
 * Holds the saved state of a suspended BringIntoViewRequesters.bringIntoView call across a
 * suspension; p stores the resume value and calls bringIntoView again with null and this same
 * object.
 */
package app.flow2;

public final class StateMachineContinuation extends L2.c_2 {
    public n0.c_2 cachedResult;
    public Object[] savedLocals;
    public int savedIndex;
    public int savedSize;
    public Object savedArgument;
    public int flags;
    public final BringIntoViewRequesters owner;

    public StateMachineContinuation(BringIntoViewRequesters owner, L2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.savedArgument = obj;
        // marks the continuation as resumed before re-entering the suspending call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.bringIntoView(null, this);
    }
}
