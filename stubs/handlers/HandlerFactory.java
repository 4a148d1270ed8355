// Stands in for androidx.core.os.HandlerCompat.createAsync.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    /**
     * Calls Handler.createAsync on every API level, whereas HandlerCompat falls back to another
     * path below API 28, where that method does not exist.
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
