// Stands in for the default androidx.compose.material3.Shapes.
package components;

public final class DefaultShapes {
    public static final androidx.compose.material3.Shapes defaultShape = new androidx.compose.material3.Shapes();
}
