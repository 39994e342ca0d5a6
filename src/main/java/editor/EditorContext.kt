package editor

import android.graphics.Typeface

/**
 * The editor context as AppDefaults.sharedState's readers use it: the sticker overlay view
 * (EditorLoadJob rescales it) and the typeface cache by text uuid (OverlayPresenter fills it).
 * The editor hub app.core2.EditorContext (not in the build yet) is that context.
 */
interface EditorContext {
    val stickerView: Any
    val typefaces: MutableList<Pair<String, Typeface?>>?
    /** The timeline's view model (its drag start, callbacks.TripleCallback kind 7, flags it). */
    val timelineViewModel: Any?

    /** The rows LazyItemRenderer draws through it, in compiled form: a picker category chip (kind 4), a toggle row (kind 5), a feature button (kind 6). */
    fun entryItem(item: app.picker.model.ItemEntry, composer: f0.r_2, changed: Int)
    fun toggleRow(label: String, checked: Boolean, onToggle: () -> Unit, composer: f0.r_2, changed: Int)
    fun filterItem(item: app.filter.FilterAction, composer: f0.r_2, changed: Int)
}
