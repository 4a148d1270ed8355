// Stands in for kotlin.jvm.functions.Function3 under its short name; d is invoke.
package T2;

public interface f_2 extends kotlin.jvm.functions.Function3, F2.c_2 {
    Object d(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return d(p1, p2, p3);
    }
}
