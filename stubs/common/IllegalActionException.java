// kotlin.NoWhenBranchMatchedException under a name the code uses; the int argument is not read.
package common;

import kotlin.NoWhenBranchMatchedException;

public class IllegalActionException extends NoWhenBranchMatchedException {
    public IllegalActionException(int unused) {}
}
