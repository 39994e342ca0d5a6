package C8

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import app.thumbnail.ThumbnailView
import f0.compose
import f0.r_2
import media.MediaModel

/** The picker item's picture (EditorContext.composeMediaItem) in the box its modifier sizes, in compiled form. */
class MediaView {
    @Suppress("UNUSED_PARAMETER")
    fun draw(item: MediaModel, time: Long, placeholder: Any?, modifier: Any?, scale: Any?, crop: Boolean, composer: r_2, changed: Int, default: Int) =
        composer.compose(changed) { Box(modifier as Modifier) { ThumbnailView(1).Content(item.path ?: "") } }
}
