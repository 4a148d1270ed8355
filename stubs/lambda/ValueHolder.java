// kotlin.jvm.internal.Ref.ObjectRef under a name the code uses.
package lambda;

public final class ValueHolder {
    public Object value;
}
