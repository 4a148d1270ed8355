// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl36.
package app.insets;

public class Impl36 extends Impl35 {
    public Impl36(WindowInsetsCompat insets) {
        super(insets);
    }
}
