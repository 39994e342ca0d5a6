@file:Suppress("UNUSED_PARAMETER")
package A7


/** The content slots of WatermarkPanel's content (13) and header (21) panels in drawContent, and of BackgroundPanel's fades and scaffold (12, 28, 17): no caller shows its body, so it draws nothing (rule 3, the plainest form). */
class k(owner: Any, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
