// Stands in for the hidden pre-API-29 android.view.DisplayListCanvas (not in android-all 15): a canvas recording into a bitmap.
package android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class DisplayListCanvas extends Canvas {
    final Bitmap bitmap;

    DisplayListCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    /**
     * Draws the node's bitmap at once with its offset, matrix and alpha; clipping and shadows are
     * ignored.
     */
    public void drawRenderNode(RenderNode node) {
        if (node.displayList == null) return;
        Paint paint = node.getLayerPaint() != null ? new Paint(node.getLayerPaint()) : new Paint();
        paint.setAlpha(Math.round(node.getAlpha() * 255));
        save();
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        node.getMatrix(matrix);
        translate(node.getLeft(), node.getTop());
        concat(matrix);
        drawBitmap(node.displayList, 0f, 0f, paint);
        restore();
    }
}
