package app.resources

import app.canvas.TextStyles
import com.draranor.video_editor.R

// The export dialog's text style and icons (drawable ids written as strings, as the attribute
// models carry them; the drawables are placeholders).

val bodyTextStyle = TextStyles.body

val chevronIcon: String = R.drawable.ic_chevron.toString()

val infoIcon: String = R.drawable.ic_info.toString()
