// Stands in for Compose runtime's Composer.Empty marker under another name.
package app.composition;

public final class ComposerEmpty {
    private ComposerEmpty() {}

    public static final Object EMPTY = androidx.compose.runtime.Composer.Empty;
}
