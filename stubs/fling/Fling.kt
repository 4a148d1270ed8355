// Stands in for Compose's FlingCalculator and AndroidFlingSpline: Android's scroller deceleration curve.
package fling

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingEstimate(val initialVelocity: Float, val distance: Float, val duration: Long)

class FlingModel(private val friction: Float, density: Float) {
    private val magicPhysicalCoefficient = 9.80665f * 39.37f * density * 160f * 0.84f

    fun flingEstimate(velocity: Float): FlingEstimate {
        val l = ln(0.35f * abs(velocity) / (friction * magicPhysicalCoefficient)).toDouble()
        val decelMinusOne = DecelerationRate - 1.0
        return FlingEstimate(
            velocity,
            (friction * magicPhysicalCoefficient * exp(DecelerationRate / decelMinusOne * l)).toFloat(),
            (1000.0 * exp(l / decelMinusOne)).toLong(),
        )
    }

    private companion object {
        val DecelerationRate = ln(0.78) / ln(0.9)
    }
}

class FlingPosition(val distanceCoefficient: Float, val velocityCoefficient: Float)

object FlingCurve {
    private const val Samples = 100
    private const val StartTension = 0.5f
    private const val P1 = 0.35f * StartTension
    private const val P2 = 1.0f - 1.0f * (1.0f - 0.35f)
    private val positions = FloatArray(Samples + 1)

    init {
        var xMin = 0f
        for (i in 0 until Samples) {
            val alpha = i.toFloat() / Samples
            var xMax = 1f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2f
                coef = 3f * x * (1f - x)
                val tx = coef * ((1f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1f - x) * StartTension + x) + x * x * x
        }
        positions[Samples] = 1f
    }

    /** Distance and velocity coefficients at [time], a fraction of the fling's duration. */
    @JvmStatic
    fun positionAt(time: Float): FlingPosition {
        val index = (Samples * time).toInt()
        if (index >= Samples) return FlingPosition(1f, 0f)
        val tInf = index.toFloat() / Samples
        val tSup = (index + 1).toFloat() / Samples
        val velocity = (positions[index + 1] - positions[index]) / (tSup - tInf)
        return FlingPosition(positions[index] + (time - tInf) * velocity, velocity)
    }
}
