// Stands in for androidx.compose.ui.platform's composition locals (AndroidCompositionLocals_androidKt, CompositionLocalsKt);
// the host that starts a composition provides them.
package androidx.compose.ui.platform;

import runtime.StaticLocal;

public final class AndroidCompositionLocals {
    public static final StaticLocal LocalContext = absent("LocalContext");
    public static final StaticLocal LocalView = absent("LocalView");
    public static final StaticLocal LocalDensity = absent("LocalDensity");
    public static final StaticLocal LocalLayoutDirection = absent("LocalLayoutDirection");

    static StaticLocal absent(String name) {
        return new StaticLocal((kotlin.jvm.functions.Function0<Object>) () -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        });
    }
}
