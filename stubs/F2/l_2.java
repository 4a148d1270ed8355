// Stands in for kotlin.Result.exceptionOrNull on a boxed result (Kotlin's own Result.Failure).
package F2;

public final class l_2 {
    private l_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
