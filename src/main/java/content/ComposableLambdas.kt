package content

import app.media4.MediaHelper
import attribute.IconTextAttribute

/**
 * Composable lambdas by kind. Kind 2: the icon of an icon-and-text column (MediaHelper's
 * iconTextColumn), drawn through iconAttribute, handed to the column's content slot.
 */
class ComposableLambdas(val kind: Int, val owner: Any?, val model: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as f0.r_2
        val changed = (changedArg as Number).toInt()
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            (owner as MediaHelper).iconAttribute((model as IconTextAttribute).icon, false, composer, 8)
        } else {
            composer.Q()
        }
        return Unit
    }
}
