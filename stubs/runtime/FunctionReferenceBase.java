// A bound function reference (kotlin.jvm.internal.FunctionReferenceImpl) under a name the code uses;
// subclasses supply invoke and read the bound receiver.
package runtime;

import kotlin.jvm.internal.FunctionBase;

public abstract class FunctionReferenceBase implements FunctionBase<Object> {
    private final int arity;
    protected final Object receiver;

    protected FunctionReferenceBase(int arity, int flags, Class<?> owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.receiver = receiver;
    }

    @Override
    public int getArity() { return arity; }
}
