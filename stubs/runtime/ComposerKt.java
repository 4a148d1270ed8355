// Stands in for Compose runtime's Composer.Empty marker read through ComposerKt.
package runtime;

public final class ComposerKt {
    private ComposerKt() {}

    public static final ComposerEmpty Empty = androidx.compose.runtime.Composer.Empty;
}
