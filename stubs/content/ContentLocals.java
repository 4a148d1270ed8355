// Stands in for a material3 composition local whose default is null.
package content;

public final class ContentLocals {
    public static final runtime.ProvidedLocal defaultLocal = new androidx.compose.runtime.ProvidableCompositionLocal(null);
}
