package effects

import app.editor.ui.AnnotationLoader
import f0.r_2

/** Recomposes AnnotationLoader.drawFileProgress with the caller's flags (kind 3: the projects screen). */
class EffectRestart(val owner: AnnotationLoader, val flags: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        owner.drawFileProgress(f0.b_2.y(flags or 1), composer as r_2)
        return Unit
    }
}
