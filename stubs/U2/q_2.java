// Stands in for kotlin.jvm.internal.Ref.ObjectRef (a mutable holder a lambda shares).
package U2;

public final class q_2 {
    public Object d;
}
