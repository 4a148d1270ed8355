// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl31.
package app.insets;

public class Impl31 extends Impl30 {
    public Impl31(WindowInsetsCompat insets) {
        super(insets);
    }
}
