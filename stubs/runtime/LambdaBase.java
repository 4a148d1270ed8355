// kotlin.jvm.internal.Lambda under a name the code uses (base of the code's lambda classes).
package runtime;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
