package app.output

/** The press position a row's long press hands OutputFileEffects (its press kind): Compose's Offset. */
typealias ComposeOffset = androidx.compose.ui.geometry.Offset
