package app.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A square cell of the sticker grid or row (StickerGridContent): the sticker's image; a tap runs [onClick]. */
@Composable
fun StickerCell(item: StickerCellUIModel, onClick: () -> Unit) = Box(Modifier.aspectRatio(1f).clickable(onClick = onClick)) { StickerImage(item) }

/** A sticker's image: the gif's image view, else the sticker's painter. */
@Composable
fun StickerImage(item: StickerCellUIModel) {
    val view = item.imageView
    if (view != null) AndroidView(factory = { view }) else item.painter?.let { Image(it, item.sticker.model, Modifier.fillMaxSize()) }
}
