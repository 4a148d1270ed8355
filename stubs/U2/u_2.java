// Stands in for kotlin.jvm.internal.Ref.ObjectRef (a mutable holder a lambda shares); d is element.
package U2;

public final class u_2 {
    public Object d;
}
