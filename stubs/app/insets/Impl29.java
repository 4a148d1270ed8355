// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl29.
package app.insets;

public class Impl29 extends CAndroidInsets {
    public Impl29(WindowInsetsCompat insets) {
        super(insets);
    }
}
