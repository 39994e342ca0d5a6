package app.editor2

import androidx.compose.runtime.Composer
import f0.r_2

/**
 * ColorPickerPanel under the name ExportCancelHandler kind 0 (the restart of its muteToggle) casts its owner to,
 * and the owner of EditorUiLambda and SelectionFlowCollector: the timeline panel, ColorPickerPanel kind 0
 * (EditorUiLambda disposes its jobs with `JobsDisposer(owner, jobs)`, which is StickerDisposable's (panel, jobs)
 * form). Its fields under the names they read: model its timeline (controller) as an EditorModel, scope its own
 * coroutine scope (state), thumbLoader its painter.
 */
typealias RelativeLineSegment = ColorPickerPanel

/** muteToggle under the name, and with the runtime's Composer, that ExportCancelHandler kind 0 restarts it by. */
fun ColorPickerPanel.Render(size: Long, composer: Composer, changed: Int) = muteToggle(size, r_2.of(composer), changed)

val ColorPickerPanel.model: Any?
    get() = EditorModel(controller as TimelineViewModel)

val ColorPickerPanel.scope: Any?
    get() = state

val ColorPickerPanel.thumbLoader: Any?
    get() = painter
