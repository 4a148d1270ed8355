// kotlin.Result's helpers (ResultKt) under a name the code uses. A failed value is a library
// Result.Failure, made here or handed in by a resumed coroutine.
package core;

import base.Failure;
import kotlin.ResultKt;

public final class Result {
    private Result() {}

    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) return ((Failure) value).exception;
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    public static void throwOnFailure(Object value) {
        if (value instanceof Failure) throw sneaky(((Failure) value).exception);
        ResultKt.throwOnFailure(value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
