// Stands in for Compose runtime's ComposableLambdaKt: rememberComposableLambda.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    public static app.compose.ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer) {
        Object v = composer.rememberedValue();
        if (v == Composer.Empty) {
            v = new app.compose.ComposableLambda(key, tracked, block);
            composer.updateRememberedValue(v);
        }
        app.compose.ComposableLambda lambda = (app.compose.ComposableLambda) v;
        lambda.update(block);
        return lambda;
    }
}
