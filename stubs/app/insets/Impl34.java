// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl34.
package app.insets;

public class Impl34 extends Impl31 {
    public Impl34(WindowInsetsCompat insets) {
        super(insets);
    }
}
