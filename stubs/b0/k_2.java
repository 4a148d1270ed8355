// Stands in for Compose runtime's ComposableLambdaKt under its short name; d = rememberComposableLambda.
package b0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class k_2 {
    private k_2() {}

    public static f_2 d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer);
    }
}
