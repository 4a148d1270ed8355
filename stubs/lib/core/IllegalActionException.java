// kotlin.NoWhenBranchMatchedException under a name the code uses (see common.IllegalActionException).
package lib.core;

public final class IllegalActionException extends common.IllegalActionException {
    public IllegalActionException(int unused) {
        super(unused);
    }
}
