// Stands in for kotlin.jvm.internal.PropertyReference1Impl under its short name.
package U2;

public abstract class o_2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public o_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
