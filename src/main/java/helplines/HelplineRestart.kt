package helplines

import model.SharePlatform as EditActions
import app.editor.ui.AnnotationLoader
import f0.r_2

/** Recomposes AnnotationLoader.drawHelpline for its helpline type with the caller's flags. */
class HelplineRestart(val owner: AnnotationLoader, val flags: Int, val kind: Int, val type: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        owner.drawHelpline(type as EditActions, composer as r_2, f0.b_2.y(flags or 1))
        return Unit
    }
}
