// Stands in for Compose runtime's CompositionLocalKt: CompositionLocalProvider.
package androidx.compose.runtime;

public final class CompositionLocalKt {
    private CompositionLocalKt() {}

    /** provided is one ProvidedValue or an array of them. */
    public static void CompositionLocalProvider(Object provided, Object content, Composer composer, int changed) {
        ProvidedValue[] values = provided instanceof ProvidedValue[] ? (ProvidedValue[]) provided : new ProvidedValue[] {(ProvidedValue) provided};
        ((ComposerImpl) composer).provide(values, content);
    }
}
