/*
 * Suspend lambda with the same behaviour as BooleanSuspendLambdaA. invoke creates a new instance
 * via n that holds the argument in Z$0, and p rethrows a failed result or returns Z$0 boxed.
 */
package driver.collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambdaB extends L2.i_2 implements Function2 {
    public boolean Z$0;

    public BooleanSuspendLambdaB(int arity, J2.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean flag = (Boolean) value;
        return ((BooleanSuspendLambdaB) n((J2.c_2) continuation, flag)).p(Unit.INSTANCE);
    }

    @Override
    public final Object p(Object result) {
        boolean z = this.Z$0;
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(z);
    }

    @Override
    public final J2.c_2 n(J2.c_2 completion, Object value) {
        BooleanSuspendLambdaB lambda = new BooleanSuspendLambdaB(2, completion);
        // Auto-unboxing here throws NullPointerException for a null argument.
        lambda.Z$0 = (Boolean) value;
        return lambda;
    }
}
