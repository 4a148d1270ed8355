// Stands in for kotlin.jvm.functions.Function2 under its short name; g is invoke (a kotlinx scope/continuation argument is wrapped into the short types).
package T2;

public interface e_2 extends kotlin.jvm.functions.Function2, F2.c_2 {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(e3.v_2.of(p1), J2.Continuation.of(p2));
    }
}
