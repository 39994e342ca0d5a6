package app.media

import android.widget.ImageView
import androidx.compose.ui.graphics.painter.Painter
import app.sticker.StickerModel

/**
 * One cell of the sticker grid or row. In the grid, uuid is the item key, so it must be unique in
 * the list.
 */
data class StickerCellUIModel(
  val uuid: String,
  val stickerModel: StickerModel,
  val painter: Painter?,
  val imageView: ImageView? = null
) {
  /** stickerModel, under the name the sticker grid's cells read (LazyItemRenderer kind 0). */
  val sticker: StickerModel get() = stickerModel
}
