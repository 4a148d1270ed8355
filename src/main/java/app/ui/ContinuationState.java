/*
 * Carries the state for resuming CollectionViewModel.handleResultState. p stores the resumed
 * value, sets the sign bit of resultLabelBits and calls handleResultState again with this same
 * object as its continuation.
 */
package app.ui;

public final class ContinuationState
extends L2.c_2 {
    public Object result;
    public final CollectionViewModel owner;
    public int resultLabelBits;

    public ContinuationState(CollectionViewModel owner, L2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object object) {
        this.result = object;
        // Marks the continuation as resumed before re-entering the suspended call.
        this.resultLabelBits |= Integer.MIN_VALUE;
        return CollectionViewModel.handleResultState(this.owner, this);
    }
}
