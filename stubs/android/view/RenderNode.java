// Stands in for the hidden pre-API-29 android.view.RenderNode (not in android-all 15): properties in fields, the display list as a bitmap.
package android.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;

/**
 * Properties take effect only through DisplayListCanvas.drawRenderNode; elevation, shadow colors,
 * clipping, outline and layer type are stored here but never drawn.
 */
public final class RenderNode {
    private float scaleX = 1f, scaleY = 1f, translationX, translationY, elevation, rotation, rotationX, rotationY;
    private float cameraDistance, pivotX, pivotY, alpha = 1f;
    private boolean clipToOutline, clipToBounds = true, overlapping = true;
    private int left, top, right, bottom, layerType, ambientShadowColor = 0xFF000000, spotShadowColor = 0xFF000000;
    private Paint layerPaint;
    private final Outline outline = new Outline();
    Bitmap displayList;

    private RenderNode() {
    }

    /**
     * Name and owner are ignored, and each call gives a fresh node with no display list.
     */
    public static RenderNode create(String name, View owner) {
        return new RenderNode();
    }

    /**
     * Records into a new ARGB bitmap of at least 1 by 1 pixels, so a zero or negative size still
     * gives a canvas.
     */
    public DisplayListCanvas start(int width, int height) {
        return new DisplayListCanvas(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }

    public void end(DisplayListCanvas canvas) {
        displayList = canvas.bitmap;
    }

    public void discardDisplayList() {
        displayList = null;
    }

    public boolean isValid() {
        return displayList != null;
    }

    public boolean setLeftTopRightBottom(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return true;
    }

    public boolean offsetLeftAndRight(int offset) {
        left += offset;
        right += offset;
        return offset != 0;
    }

    public boolean offsetTopAndBottom(int offset) {
        top += offset;
        bottom += offset;
        return offset != 0;
    }

    int getLeft() {
        return left;
    }

    int getTop() {
        return top;
    }

    /**
     * Builds only the 2D transform about the pivot, leaving out rotationX, rotationY and
     * cameraDistance, unlike the real node.
     */
    public void getMatrix(Matrix matrix) {
        matrix.reset();
        matrix.postTranslate(-pivotX, -pivotY);
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(rotation);
        matrix.postTranslate(pivotX + translationX, pivotY + translationY);
    }

    public boolean setOutline(Outline value) {
        if (value == null) outline.setEmpty(); else outline.set(value);
        return true;
    }

    public boolean setLayerType(int type) {
        layerType = type;
        return true;
    }

    public boolean setLayerPaint(Paint paint) {
        layerPaint = paint;
        return true;
    }

    Paint getLayerPaint() {
        return layerPaint;
    }

    public boolean hasOverlappingRendering() {
        return overlapping;
    }

    public boolean setHasOverlappingRendering(boolean value) {
        overlapping = value;
        return true;
    }

    public int getAmbientShadowColor() {
        return ambientShadowColor;
    }

    public boolean setAmbientShadowColor(int color) {
        ambientShadowColor = color;
        return true;
    }

    public int getSpotShadowColor() {
        return spotShadowColor;
    }

    public boolean setSpotShadowColor(int color) {
        spotShadowColor = color;
        return true;
    }

    public float getScaleX() { return scaleX; }
    public void setScaleX(float v) { scaleX = v; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float v) { scaleY = v; }
    public float getTranslationX() { return translationX; }
    public void setTranslationX(float v) { translationX = v; }
    public float getTranslationY() { return translationY; }
    public void setTranslationY(float v) { translationY = v; }
    public float getElevation() { return elevation; }
    public void setElevation(float v) { elevation = v; }
    public float getRotation() { return rotation; }
    public void setRotation(float v) { rotation = v; }
    public float getRotationX() { return rotationX; }
    public void setRotationX(float v) { rotationX = v; }
    public float getRotationY() { return rotationY; }
    public void setRotationY(float v) { rotationY = v; }
    public float getCameraDistance() { return cameraDistance; }
    public void setCameraDistance(float v) { cameraDistance = v; }
    public float getPivotX() { return pivotX; }
    public void setPivotX(float v) { pivotX = v; }
    public float getPivotY() { return pivotY; }
    public void setPivotY(float v) { pivotY = v; }
    public boolean getClipToOutline() { return clipToOutline; }
    public void setClipToOutline(boolean v) { clipToOutline = v; }
    public boolean getClipToBounds() { return clipToBounds; }
    public void setClipToBounds(boolean v) { clipToBounds = v; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float v) { alpha = v; }
}
