// Bound one-argument function reference (kotlin.jvm.internal.AdaptedFunctionReference) under a name the
// code uses: invoke calls the named one-parameter method of the owner class on the bound receiver.
package app.core;

import app.functions.ActionDispatcher;
import app.runtime.FunctionBase;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FunctionReferenceAdapter implements FunctionBase, ActionDispatcher {
    private final int arity;
    private final Object receiver;
    private final Class<?> owner;
    private final String name;

    /**
     * Unlike AdaptedFunctionReference, this keeps no signature, flags or last two ints, so
     * equality ignores them and compares the receiver by identity rather than by equals.
     */
    public FunctionReferenceAdapter(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public int getArity() { return arity; }

    @Override
    public Object invoke(Object argument) {
        // The target is looked up by reflection on every call, and only public methods of the
        // owner are found.
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(argument)) {
                try {
                    Object r = m.invoke(receiver, argument);
                    return m.getReturnType() == void.class ? kotlin.Unit.INSTANCE : r;
                } catch (InvocationTargetException e) {
                    Throwable c = e.getCause();
                    if (c instanceof RuntimeException) throw (RuntimeException) c;
                    if (c instanceof Error) throw (Error) c;
                    throw new IllegalStateException(c);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + name + " for " + argument);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FunctionReferenceAdapter && ((FunctionReferenceAdapter) other).receiver == receiver
                && ((FunctionReferenceAdapter) other).owner == owner && ((FunctionReferenceAdapter) other).name.equals(name);
    }

    @Override
    public int hashCode() { return System.identityHashCode(receiver) * 31 + name.hashCode(); }
}
