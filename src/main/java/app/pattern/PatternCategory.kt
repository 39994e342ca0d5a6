package app.pattern

import pattern.BackgroundPatternModel

/** One pattern category of the pattern picker: its name and patterns (written from StickerViewModel.showCategory). */
data class PatternCategory(
    val name: String = "",
    val patterns: ArrayList<BackgroundPatternModel>? = null,
)
