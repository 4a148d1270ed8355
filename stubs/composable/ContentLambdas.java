// Stands in for Compose runtime's ComposableLambdaKt.rememberComposableLambda under another name.
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentLambdas {
    private ContentLambdas() {}

    public static ContentLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer);
    }
}
