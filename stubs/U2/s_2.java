// Stands in for kotlin.jvm.internal.Ref.IntRef (a mutable int a lambda shares); d is element.
package U2;

public final class s_2 {
    public int d;
}
