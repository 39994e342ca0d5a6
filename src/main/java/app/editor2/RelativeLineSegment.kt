package app.editor2

import androidx.compose.runtime.Composer
import f0.r_2

/** ColorPickerPanel under the name ExportCancelHandler kind 0 (the restart of its muteToggle) casts its owner to. */
typealias RelativeLineSegment = ColorPickerPanel

/** muteToggle under the name, and with the runtime's Composer, that ExportCancelHandler kind 0 restarts it by. */
fun ColorPickerPanel.Render(size: Long, composer: Composer, changed: Int) = muteToggle(size, r_2.of(composer), changed)
