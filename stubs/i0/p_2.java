// Stands in for androidx.core.content.ContextCompat.checkSelfPermission (f) and Compose foundation's LazyColumn (b) under one short name.
package i0;

import android.content.Context;
import android.os.Process;

public class p_2 {
    public static int f(Context context, String permission) {
        if (permission == null) throw new NullPointerException("permission must be non-null");
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void b(int changed, int defaults, androidx.compose.runtime.Composer composer, Object content, Object state, Object modifier,
            Object contentPadding, Object reverseLayout, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled) {
        // Only modifier, arrangement and content reach LazyColumn; state, padding, fling behaviour
        // and the flags are ignored.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, verticalArrangement, content, composer);
    }
}
