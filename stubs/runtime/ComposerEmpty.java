// Stands in for Compose runtime's Composer.Empty marker under another name.
package runtime;

public interface ComposerEmpty {
    ComposerEmpty empty = androidx.compose.runtime.Composer.Empty;
}
