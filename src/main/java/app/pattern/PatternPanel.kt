package app.pattern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.editor.overlay.WatermarkPanel

/** The background panel's pattern options (BackgroundPanel.PatternOptions): WatermarkPanel's kind 11 (pattern, cancel, done, bitmap change). */
typealias PatternPanel = WatermarkPanel

/** Draws the panel through its compiled-form renderContent (kind 11: the pattern column). */
@Composable
fun WatermarkPanel.Content() = renderContent(0, f0.r_2.of(currentComposer))

/** The pattern options as the background panel builds them, with its actions (BackgroundActions 9/10, BackgroundResultHandler 5). */
fun PatternPanel(pattern: PatternModel, onTappedCancel: () -> Any?, onTappedDone: () -> Any?, onChange: (Any?) -> Any?) =
    WatermarkPanel(pattern, { onTappedCancel() }, { onTappedDone() }, { onChange(it) })
