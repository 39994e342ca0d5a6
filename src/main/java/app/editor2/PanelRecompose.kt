package app.editor2

import f0.r_2

/**
 * A recompose block of ColorPickerPanel: the runtime calls it with the composer, and it runs [body]
 * with that composer and the caller's [changed] flags marked forced. The blocks the panel sets
 * (BlurRestart, ListsRestart, ...) each say which of its composables [body] re-runs.
 */
open class PanelRecompose(private val changed: Int, private val body: (r_2, Int) -> Unit) : Function2<Any?, Any?, Any?> {

    /** The block of a group of the panel's (flags, composer) composables: [kind] picks one, the last for any other kind. */
    constructor(changed: Int, kind: Int, vararg parts: (Int, r_2) -> Unit) :
        this(changed, { composer, flags -> (if (kind in parts.indices) parts[kind] else parts.last())(flags, composer) })

    override fun invoke(composer: Any?, force: Any?): Any? {
        body(composer as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
