package app.ui;

/** The region picker's search-field label (kind 0): the region whose districts the right pane lists. */
public final class TextFieldSlotContent implements T2.e_2 {
    public final int kind;
    public final R.a0_2 region;

    public TextFieldSlotContent(int kind, R.a0_2 region) {
        this.kind = kind;
        this.region = region;
    }

    @Override
    public Object g(Object composer, Object changed) {
        AlertDialogs.text((String) region.getValue(), (androidx.compose.runtime.Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
