// Stands in for the Compose holder of one colour that a composition-local default carries (theme.DefaultLocalProvider variant 1).
package graphics;

public final class PaddingHolder {
    public final long color;

    public PaddingHolder(long color) {
        this.color = color;
    }
}
