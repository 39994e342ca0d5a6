package app.background.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.editor2.ColorPickerPanel

/** The background panel's colour and blur options (BackgroundPanel.ColorOptions/GeneralOptions): ColorPickerPanel's kinds 2 and 1. */
typealias OptionsPanel = ColorPickerPanel

/** Draws the panel through its compiled-form content. */
@Composable
fun ColorPickerPanel.Content() = content(0, f0.r_2.of(currentComposer))
