// Another name of Compose animation-core's FloatAnimationSpec (the stand-in FloatAnimation).
package animation

typealias FloatSpec = FloatAnimation
