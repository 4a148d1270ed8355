// Stands in for Compose ui-graphics' vector PathNode: the commands of SVG path data, absolute and relative.
package app.vector

/**
 * Unlike the PathNode of Compose ui-graphics, this base class takes no isCurve or isQuad flags, so
 * no node here reports whether it is a curve or a quadratic segment.
 */
sealed class PathNode

object ClosePath : PathNode()
data class MoveTo(val x: Float, val y: Float) : PathNode()
data class RelativeMoveTo(val dx: Float, val dy: Float) : PathNode()
data class LineTo(val x: Float, val y: Float) : PathNode()
data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
data class HorizontalTo(val x: Float) : PathNode()
data class RelativeHorizontalTo(val dx: Float) : PathNode()
data class VerticalTo(val y: Float) : PathNode()
data class RelativeVerticalTo(val dy: Float) : PathNode()
data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode()
data class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode()
data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()
data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()
data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()
data class RelativeQuadTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()
data class ReflectiveQuadTo(val x: Float, val y: Float) : PathNode()
data class RelativeReflectiveQuadTo(val dx: Float, val dy: Float) : PathNode()
data class ArcTo(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float,
) : PathNode()
data class RelativeArcTo(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float,
) : PathNode()
