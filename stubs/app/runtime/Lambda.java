// kotlin.jvm.internal.Lambda under a name the code uses (base of the code's lambda classes).
package app.runtime;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    protected Lambda(int arity) {
        super(arity);
    }
}
