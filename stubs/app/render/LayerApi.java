// Stands in for compose-ui's DeviceRenderNode: the draw layer a RenderNode backs (properties, bounds, outline, recording, drawing).
package app.render;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface LayerApi {
    float getElevation();
    void setElevation(float value);
    float getRotation();
    void resetRotation();
    float getRotationX();
    void resetRotationX();
    float getRotationY();
    void resetRotationY();
    float getTranslationX();
    void resetTranslationX();
    float getTranslationY();
    void resetTranslationY();
    float getAlpha();
    void setAlpha(float value);
    int getBlendMode();
    void setBlendMode(int value);
    int getLayerType();
    void setLayerType(int value);
    app.graphics.ColorFilterHolder getColorFilter();
    float getScaleX();
    void setScaleX(float value);
    float getScaleY();
    void setScaleY(float value);
    Matrix getMatrix();
    long getPosition();
    void setPosition(long value);
    long getPivotOffset();
    void setPivotOffset(long value);
    boolean isValid();
    float getCameraDistance();
    void setCameraDistance(float value);
    void discardDisplayList();
    void setBounds(long pixelSize, int x, int y);
    void setOutline(Outline outline, long outlineSize);
    void refreshLayer();
    void setPivot(long pivot);
    void draw(app.graphics.LayerCanvas canvas);
    void recordDrawing(app.unit.DensityHolder density, app.unit.LayoutDirectionHolder layoutDirection, CryptoConstants layer,
            app.pointerinput.ConnectionState drawBlock);
    void setClip(boolean value);
}
