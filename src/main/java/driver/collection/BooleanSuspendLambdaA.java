/*
 * Suspend lambda that returns its Boolean argument unchanged. invoke builds a fresh instance
 * through n, which unboxes the value into Z$0, then runs p with Unit. p rethrows a failed result
 * and otherwise returns Z$0 boxed, so a null argument fails with NullPointerException during
 * unboxing.
 */
package driver.collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambdaA extends L2.i_2 implements Function2 {
    public boolean Z$0;

    public BooleanSuspendLambdaA(int arity, J2.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean flag = (Boolean) value;
        return ((BooleanSuspendLambdaA) n((J2.c_2) continuation, flag)).p(Unit.INSTANCE);
    }

    @Override
    public final Object p(Object result) {
        boolean z = this.Z$0;
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(z);
    }

    @Override
    public final J2.c_2 n(J2.c_2 completion, Object value) {
        BooleanSuspendLambdaA lambda = new BooleanSuspendLambdaA(2, completion);
        lambda.Z$0 = ((Boolean) value).booleanValue();
        return lambda;
    }
}
