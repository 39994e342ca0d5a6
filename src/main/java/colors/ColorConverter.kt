package colors

import pattern.BackgroundPatternModel

/** The pattern a background takes (BackgroundResultHandler's pattern kind): a copy of the picked one, as its flags are copied too. */
object ColorConverter {
    fun convert(pattern: BackgroundPatternModel): BackgroundPatternModel = pattern.copy()
}
