package typography

import com.draranor.video_editor.R

/** The icon options' glyphs (a drawable id written as a string; placeholders): the selected mark and the item's glyph. */
object IconGlyphs {
    val selectedMark: String = R.drawable.ic_check.toString()
    val itemGlyph: String = R.drawable.ic_tool_edit.toString()
}
