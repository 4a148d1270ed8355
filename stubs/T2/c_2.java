// Stands in for kotlin.jvm.functions.Function1 under its short name; h is invoke.
package T2;

public interface c_2 extends Function1 {
    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }
}
