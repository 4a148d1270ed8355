// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl30.
package app.insets;

public class Impl30 extends Impl29 {
    public Impl30(WindowInsetsCompat insets) {
        super(insets);
    }
}
