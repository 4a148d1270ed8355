// Stands in for a material3 composition local's value that carries one colour (packed).
package graphics;

public final class PaddingHolder {
    public final long color;

    public PaddingHolder(long color) {
        this.color = color;
    }
}
