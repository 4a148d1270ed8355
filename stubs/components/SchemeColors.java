// Stands in for androidx.compose.material3.ColorScheme under another name.
package components;

public final class SchemeColors extends androidx.compose.material3.ColorScheme {
    public SchemeColors(long... roles) {
        super(roles);
    }
}
