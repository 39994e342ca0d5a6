package typography

import androidx.compose.ui.text.TextStyle

/** The media tile's text style (app.media2.MediaTileView's duration and size labels); nothing tells more than the default. */
object TileTypography {
    val label: TextStyle = TextStyle.Default
}
