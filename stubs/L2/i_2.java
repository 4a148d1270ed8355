// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (a ContinuationImpl that is also a function): p is invokeSuspend, n(completion, receiver) is create.
package L2;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends c_2 implements kotlin.jvm.internal.FunctionBase, kotlin.coroutines.jvm.internal.SuspendFunction {
    private final int arity;

    public i_2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public Continuation create(Object receiver, Continuation completion) {
        return n(completion, receiver);
    }

    // Lambdas that take the short continuation type get a kotlinx completion and scope wrapped into it.
    public Continuation n(Continuation completion, Object receiver) {
        return n((J2.c_2) J2.Continuation.of(completion), e3.v_2.of(receiver));
    }

    public J2.c_2 n(J2.c_2 completion, Object receiver) {
        throw new UnsupportedOperationException("create");
    }
}
