// Stands in for kotlin.Result.exceptionOrNull on a boxed result (this package's or Kotlin's own).
package F2;

public final class l_2 {
    private l_2() {
    }

    public static Throwable a(Object result) {
        if (result instanceof k_2) return ((k_2) result).a;
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
