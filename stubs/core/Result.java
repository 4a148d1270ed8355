// kotlin.Result's helpers (ResultKt) under a name the code uses. A failed value is a library
// Result.Failure.
package core;

import kotlin.ResultKt;

public final class Result {
    private Result() {}

    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }
}
