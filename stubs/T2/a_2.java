// Stands in for kotlin.jvm.functions.Function0 under its short name; a() is invoke().
package T2;

public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
