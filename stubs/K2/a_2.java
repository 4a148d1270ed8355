// Holds kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED under its short name.
package K2;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
