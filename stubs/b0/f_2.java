// Stands in for Compose runtime's ComposableLambdaImpl under its short name (also taken as the short Function1/2/3 types).
package b0;

public class f_2 extends androidx.compose.runtime.internal.ComposableLambdaImpl implements T2.c_2, T2.e_2, T2.f_2 {
    public f_2(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    @Override
    public Object h(Object a) { return ((kotlin.jvm.functions.Function1<Object, ?>) block).invoke(a); }
}
