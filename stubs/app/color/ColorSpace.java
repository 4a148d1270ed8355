// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace: a named colour space with an id and a colour model.
package app.color;

public abstract class ColorSpace {
    public final int id;
    public final long model;
    public final String name;

    public ColorSpace(int id, long model, String name) {
        this.id = id;
        this.model = model;
        this.name = name;
    }

    public abstract float getRangeMin(int component);

    public abstract float getRangeMax(int component);

    public abstract long rgbToPackedXy(float r, float g, float b);

    public abstract float rgbToY(float r, float g, float b);

    public abstract long rgbToColor(float r, float g, float b, float alpha, ColorSpace dst);
}
