// Stands in for androidx.core.content.ContextCompat.checkSelfPermission under its short name.
package i0;

import android.content.Context;
import android.os.Process;

public class p_2 {
    public static int f(Context context, String permission) {
        if (permission == null) throw new NullPointerException("permission must be non-null");
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
