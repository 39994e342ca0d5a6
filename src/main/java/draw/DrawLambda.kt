@file:Suppress("UNUSED_PARAMETER")
package draw

/** The draw block of WatermarkPanel's recorder bar (kind 15, built with nothing captured): no caller shows what it draws, so it draws nothing (rule 3). */
class DrawLambda(kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = Unit

    override fun invoke(scope: Any?): Any? = Unit
}
