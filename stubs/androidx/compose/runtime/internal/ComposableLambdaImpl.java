// Stands in for Compose runtime's ComposableLambdaImpl: a composable lambda whose block can be swapped while the object stays.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ComposableLambdaImpl implements composable.ContentLambda, Function2, Function3, Function4, Function5 {
    public final int key;
    public Object block;

    // tracked is ignored here, whereas Compose uses it so that swapping the block recomposes the
    // scopes that called the lambda.
    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    public void update(Object block) { this.block = block; }

    // Calls the block directly, whereas Compose wraps each call in a restart group under key.
    @Override
    public Object invoke(Object composer, Object changed) { return ((Function2) block).invoke(composer, changed); }

    @Override
    public Object invoke(Object a, Object composer, Object changed) { return ((Function3) block).invoke(a, composer, changed); }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return ((Function4) block).invoke(a, b, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object composer, Object changed) {
        return ((Function5) block).invoke(a, b, c, composer, changed);
    }

    public final Object g(Object composer, Object changed) { return invoke(composer, changed); }

    public final Object d(Object a, Object composer, Object changed) { return invoke(a, composer, changed); }
}
