/*
 * Wraps a legacy android.view.RenderNode as a drawing layer. Most setters mirror their value into
 * a field and into the node, and their getters return the field. Bounds, pivot and outline size
 * feed recordDrawing. recordDrawing opens a display list sized to the larger of layer size and
 * outline size, points the shared canvas holder and draw scope into it for one onDraw call, then
 * restores them and closes the list. draw replays the node on a DisplayListCanvas. updateLayerType
 * folds blend mode and requested layer type into the node's layer type and paint, and
 * updateClipState turns the clip request and outline presence into bounds or outline clipping.
 */
package app.render

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import app.drawscope.RecordingDrawScope
import app.graphics.CanvasInterop
import app.graphics.ColorFilterHolder
import app.graphics.Colors
import app.graphics.GraphicsConversions
import app.graphics.LayerCanvas
import app.graphics.RecordingCanvasHolder
import app.platform.OwnerView
import app.pointerinput.ConnectionState
import app.unit.DensityHolder
import app.unit.LayoutDirectionHolder
import app.unit.PackedSizes
import app.util.SizeConversions
import java.util.concurrent.atomic.AtomicBoolean

class RenderNodeLayer(
    ownerView: OwnerView,
    private val canvasHolder: RecordingCanvasHolder,
    private val drawScope: RecordingDrawScope,
) : LayerApi {
    /**
     * Legacy node API that takes a name and the owner view. Every layer property below is pushed
     * into this node.
     */
    private val renderNode = RenderNode.create("Compose", ownerView)
    private var size = 0L
    private var outlineSize = 0L

    /**
     * Property initializers declared below this block run after it, so the block may only read
     * state that is correct at JVM defaults. applyLayerType reads just layerPaint, which is null
     * either way.
     */
    init {
        size = 0L
        outlineSize = 0L
        // Runs for the first layer only: every property of the node is read and written back once.
        if (initPending.getAndSet(false)) {
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance
            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.clipToBounds = false
            renderNode.alpha = renderNode.alpha
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                PlaceCodec.setAmbientShadowColor(renderNode, PlaceCodec.getAmbientShadowColor(renderNode))
                PlaceCodec.setSpotShadowColor(renderNode, PlaceCodec.getSpotShadowColor(renderNode))
            }
            DisplayListHelper.discard(renderNode)
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance, the first included, ends construction with bounds clipping off and
        // applyLayerType(0). With no paint yet, that gives node layer type 0, a null layer paint
        // and overlapping rendering on.
        renderNode.clipToBounds = false
        applyLayerType(0)
    }

    override fun getElevation(): Float {
        return elevation
    }
    private var elevation = 0.0f
    override fun setElevation(value: Float) {
        elevation = value
        renderNode.elevation = value
    }

    override fun getRotation() = 0.0f
    override fun resetRotation() { renderNode.rotation = 0f }
    override fun getRotationX() = 0.0f
    override fun resetRotationX() { renderNode.rotationX = 0f }
    override fun getRotationY() = 0.0f
    override fun resetRotationY() { renderNode.rotationY = 0f }
    override fun getTranslationX() = 0.0f
    override fun resetTranslationX() { renderNode.translationX = 0f }
    override fun getTranslationY() = 0.0f
    override fun resetTranslationY() { renderNode.translationY = 0f }

    override fun getAlpha(): Float {
        return alpha
    }
    private var alpha = 1.0f
    override fun setAlpha(value: Float) {
        alpha = value
        renderNode.alpha = value
    }

    override fun getBlendMode(): Int {
        return blendMode
    }
    private var blendMode = 3

    /**
     * Acts only when the mode differs. The paint is created on first use and kept afterwards, and
     * its xfermode is rebuilt from the converted mode before the layer type is recomputed.
     */
    override fun setBlendMode(value: Int) {
        if (blendMode != value) {
            blendMode = value
            if (layerPaint == null) {
                layerPaint = Paint()
            }
            layerPaint!!.xfermode = PorterDuffXfermode(GraphicsConversions.toPorterDuffMode(value))
            updateLayerType()
        }
    }

    override fun getLayerType(): Int {
        return layerType
    }
    private var layerType = 0

    override fun setLayerType(value: Int) {
        layerType = value
        updateLayerType()
    }

    override fun getColorFilter(): ColorFilterHolder? {
        return null
    }

    override fun getScaleX(): Float {
        return scaleX
    }
    private var scaleX = 1.0f

    override fun setScaleX(value: Float) {
        scaleX = value
        renderNode.scaleX = value
    }

    override fun getScaleY(): Float {
        return scaleY
    }
    private var scaleY = 1.0f

    override fun setScaleY(value: Float) {
        scaleY = value
        renderNode.scaleY = value
    }

    /**
     * One Matrix is allocated on the first call and reused. Every caller gets the same instance,
     * overwritten with the node's current transform on each call.
     */
    override fun getMatrix(): Matrix {
        var g = matrix
        if (g == null) {
            g = Matrix()
            matrix = g
        }
        renderNode.getMatrix(g as Matrix)
        return g
    }
    private var matrix: Matrix? = null

    override fun getPosition(): Long {
        return position
    }
    private var position = Colors.DEFAULT_SHADOW

    /**
     * Below API 28 the value is neither stored nor applied, so getPosition keeps returning the
     * previous value. From 28 on it is converted to ARGB and set as the node's ambient shadow
     * colour.
     */
    override fun setPosition(value: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            position = value
            PlaceCodec.setAmbientShadowColor(renderNode, GraphicsConversions.toArgb(value))
        }
    }

    override fun getPivotOffset(): Long {
        return pivotOffset
    }
    private var pivotOffset = Colors.DEFAULT_SHADOW

    /**
     * Same API 28 gate as setPosition, applied to the spot shadow colour.
     */
    override fun setPivotOffset(value: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            pivotOffset = value
            PlaceCodec.setSpotShadowColor(renderNode, GraphicsConversions.toArgb(value))
        }
    }

    override fun isValid(): Boolean {
        return renderNode.isValid
    }

    override fun getCameraDistance(): Float {
        return cameraDistance
    }
    private var cameraDistance = 8.0f

    /**
     * The field keeps the value as given while the node receives its negation: setting 8 stores 8
     * and passes -8.
     */
    override fun setCameraDistance(value: Float) {
        cameraDistance = value
        renderNode.cameraDistance = -value
    }

    override fun discardDisplayList() {
        DisplayListHelper.discard(renderNode)
    }

    /**
     * pixelSize holds the width in its high 32 bits and the height in its low 32. Width 100 and
     * height 50 at x 10, y 20 give bounds 10, 20, 110, 70. The pivot is recomputed only when the
     * size changes and the pivot is centred, here to 50, 25.
     */
    override fun setBounds(pixelSize: Long, x: Int, y: Int) {
        val width = (pixelSize shr 32).toInt()
        val height = (pixelSize and 0xFFFFFFFFL).toInt()
        val right = width + x
        val bottom = height + y
        renderNode.setLeftTopRightBottom(x, y, right, bottom)
        if (!PackedSizes.equal(size, pixelSize)) {
            if (pivotCentered) {
                renderNode.pivotX = (width / 2.0f)
                renderNode.pivotY = (height / 2.0f)
            }
            size = pixelSize
        }
    }

    /**
     * The outline size is kept so recordDrawing can enlarge the recording, and whether an outline
     * is set decides between bounds and outline clipping.
     */
    override fun setOutline(outline: Outline?, outlineSize: Long) {
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipState()
    }
    private var hasOutline = false

    override fun refreshLayer() {
        updateLayerType()
    }

    /**
     * The mask clears both sign bits, so a negative NaN in either half also counts. A centred
     * pivot uses the current size and is kept current by setBounds. Any other value is read as two
     * raw float bit patterns, x high and y low.
     */
    override fun setPivot(pivot: Long) {
        // Both halves NaN: the pivot follows the centre of the layer size.
        if ((0x7FFFFFFF7FFFFFFFL and pivot) == 0x7FC000007FC00000L) {
            pivotCentered = true
            renderNode.pivotX = (size shr 32).toInt() / 2.0F
            renderNode.pivotY = (0xFFFFFFFFL and size).toInt() / 2.0F
        } else {
            pivotCentered = false
            renderNode.pivotX = Float.fromBits((pivot shr 32).toInt())
            renderNode.pivotY = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        }
    }
    private var pivotCentered = false

    override fun draw(p: LayerCanvas) {
        // The native canvas must be a DisplayListCanvas; any other canvas throws
        // ClassCastException at the cast.
        val canvas = CanvasInterop.nativeCanvas(p)
        (canvas as android.view.DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun recordDrawing(
        densityHolder: DensityHolder,
        layoutHolder: LayoutDirectionHolder,
        cryptoConstants: CryptoConstants,
        connectionState: ConnectionState
    ) {
        // Each axis records at the larger of layer size and outline size. A size of 100 by 50 with
        // an outline of 120 by 40 records 120 by 50.
        val scope: DisplayListCanvas = renderNode.start(
            maxOf((size shr 32).toInt(), (outlineSize shr 32).toInt()),
            maxOf((size and 0xFFFFFFFFL).toInt(), (outlineSize and 0xFFFFFFFFL).toInt())
        )
        try {
            val androidCanvas = canvasHolder.canvas
            val curCanvas = androidCanvas.nativeCanvas
            // The holder's native canvas points at the recording canvas while onDraw runs. The
            // previous one is put back after the draw context is restored.
            androidCanvas.nativeCanvas = scope
            val internalDrawScope = drawScope
            val drawDisposeCanvas = internalDrawScope.drawContext
            val layoutSize = SizeConversions.toSize(size)
            val drawParams = (drawDisposeCanvas.scope as RecordingDrawScope).drawParams
            val originalDensity = drawParams.density
            val originalLayoutDirection = drawParams.layoutDirection
            val originalCanvas = drawDisposeCanvas.getCanvas()
            val originalSize = drawDisposeCanvas.getSize()
            val originalCryptoConstants = drawDisposeCanvas.layer as CryptoConstants?
            drawDisposeCanvas.setDensity(densityHolder)
            drawDisposeCanvas.setLayoutDirection(layoutHolder)
            drawDisposeCanvas.setCanvas(androidCanvas)
            drawDisposeCanvas.setSize(layoutSize)
            drawDisposeCanvas.layer = cryptoConstants
            androidCanvas.save()
            try {
                connectionState.onDraw(internalDrawScope)
            } finally {
                androidCanvas.restore()
                val drawParams2 = internalDrawScope.drawContext
                drawParams2.setDensity(originalDensity)
                drawParams2.setLayoutDirection(originalLayoutDirection)
                drawParams2.setCanvas(originalCanvas)
                drawParams2.setSize(originalSize)
                drawParams2.layer = originalCryptoConstants
            }
            androidCanvas.nativeCanvas = curCanvas
        } finally {
            // The outer finally always ends the recording started above, even when drawing throws.
            renderNode.end(scope)
        }
    }

    fun updateLayerType() {
        // Layer type 0 or 2, with blend mode still at its initial 3, is applied as is. Layer type
        // 1, or any other blend mode, forces applyLayerType(1).
        if (layerType != 1 && blendMode == 3) {
            applyLayerType(layerType)
        } else {
            applyLayerType(1)
        }
    }

    fun applyLayerType(i: Int) {
        // Layer type 1 gives node layer type 2 with overlapping rendering on. Type 2 gives node
        // layer type 0 with it off, and anything else gives node layer type 0 with it on. The
        // layer paint, possibly null, is set in every case.
        when (i) {
            1 -> {
                renderNode.setLayerType(2)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
            2 -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(false)
            }
            else -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }
    private var layerPaint: Paint? = null

    private var clipRequested = false
    /**
     * A clip request with no outline clips to bounds, a request with an outline clips to the
     * outline, and no request clips to neither. The applied flags skip node calls that would not
     * change the value.
     */
    fun updateClipState() {
        val shouldClip = clipRequested && !hasOutline
        val layerOutline = clipRequested && hasOutline
        if (shouldClip != clipToBoundsApplied) {
            clipToBoundsApplied = shouldClip
            renderNode.clipToBounds = shouldClip
        }
        if (layerOutline != clipToOutlineApplied) {
            clipToOutlineApplied = layerOutline
            renderNode.clipToOutline = layerOutline
        }
    }
    override fun setClip(value: Boolean) {
        clipRequested = value
        updateClipState()
    }

    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false

    companion object {
        /**
         * One flag per process, shared by all instances. getAndSet lets only one constructor run
         * the property pass, even when layers are created on several threads.
         */
        val initPending = AtomicBoolean(true)
    }
}
