// Stands in for Compose runtime's RememberSaveableKt under its short name; b = rememberSaveable (kept for the composition's life).
package e0;

import androidx.compose.runtime.Composer;

public final class j_2 {
    private j_2() {}

    public static Object b(Object[] inputs, Object init, Composer composer, int changed) {
        boolean differ = false;
        for (Object in : inputs) differ |= composer.changed(in);
        Object v = composer.rememberedValue();
        if (differ || v == Composer.Empty) {
            v = ((kotlin.jvm.functions.Function0<?>) init).invoke();
            composer.updateRememberedValue(v);
        }
        return v;
    }
}
