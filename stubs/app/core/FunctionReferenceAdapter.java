// Bound one-argument function reference (kotlin.jvm.internal.FunctionReferenceImpl) under a name the
// code uses: invoke calls the named one-parameter method of the owner class on the bound receiver.
package app.core;

import app.functions.ActionDispatcher;
import app.runtime.FunctionBase;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class FunctionReferenceAdapter extends FunctionReferenceImpl implements FunctionBase, ActionDispatcher {
    private final Class<?> ownerClass;

    public FunctionReferenceAdapter(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
    }

    @Override
    public Object invoke(Object argument) {
        for (Method m : ownerClass.getMethods()) {
            if (m.getName().equals(getName()) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(argument)) {
                try {
                    Object r = m.invoke(getBoundReceiver(), argument);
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
        throw new IllegalStateException("No method " + getName() + " for " + argument);
    }
}
