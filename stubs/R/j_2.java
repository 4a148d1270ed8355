// Stands in for Compose runtime's Composer.Companion under its short name; a = Empty.
package R;

public final class j_2 {
    private j_2() {}

    public static final c_2 a = androidx.compose.runtime.Composer.Empty;
}
