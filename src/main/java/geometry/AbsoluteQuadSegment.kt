package geometry

/**
 * The Compose compiler's singleton composable lambdas that effect.TimerHashCodes (kind 17) and cache.HashCodes (16)
 * hold; nothing reads the holders and no caller tells what they draw: nothing.
 */
class AbsoluteQuadSegment(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
