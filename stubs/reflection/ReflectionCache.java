// Stands in for the cached lookup of SQLiteDatabase's hidden getThreadSession method (read by theme.DefaultLocalProvider).
package reflection;

import android.database.sqlite.SQLiteDatabase;
import common.LazyValue;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;

public final class ReflectionCache {
    public static final Object threadSessionMethod = new LazyValue((Function0<Object>) () -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    });

    private ReflectionCache() {}
}
