package catalog

import com.draranor.video_editor.R

/** The background panel's icons as drawable ids (ComposeComponents reads an icon's name as one): its rows' options and its header (back). */
object AppIcons {
    val none = R.drawable.ic_close.toString()
    val blur = R.drawable.ic_tool_opacity.toString()
    val pattern = R.drawable.ic_tool_effects.toString()
    val color = R.drawable.ic_tool_filter.toString()
    val image = R.drawable.ic_tool_replace.toString()
    val header = R.drawable.ic_back.toString()
}
