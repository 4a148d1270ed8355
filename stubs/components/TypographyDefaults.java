// Stands in for the default androidx.compose.material3.Typography.
package components;

public final class TypographyDefaults {
    public static final androidx.compose.material3.Typography defaults = new androidx.compose.material3.Typography();
}
