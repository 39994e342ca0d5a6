package app.ui.icons

import com.draranor.video_editor.R

/** The watermark options' two button icons (WatermarkPanel.renderSection), as drawable ids in text (placeholders). */
object PanelIcons {
    val primaryIcon: String = R.drawable.ic_panel_primary.toString()
    val secondaryIcon: String = R.drawable.ic_panel_secondary.toString()
}
