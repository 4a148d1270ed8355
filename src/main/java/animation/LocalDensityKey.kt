package animation

/** The vectorized animation spec under the name the spring holder implements. */
typealias LocalDensityKey = VectorizedAnimationSpec
