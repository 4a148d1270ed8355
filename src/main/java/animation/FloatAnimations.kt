package animation

/** The per-dimension float animations (ObjectWrapper kinds 0, 1 and 2) under the name VerificationHelper uses. */
typealias FloatAnimations = ObjectWrapper
