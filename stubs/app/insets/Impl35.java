// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl35.
package app.insets;

public class Impl35 extends Impl34 {
    public Impl35(WindowInsetsCompat insets) {
        super(insets);
    }
}
