package app.thumbnail

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/** A file's picture filling its box (EditorContext.drawThumbnail); nothing while the file gives no bitmap. */
class ThumbnailView(val kind: Int) {
    @Composable
    fun Content(path: String) {
        val bitmap = remember(path) { BitmapFactory.decodeFile(path) } ?: return
        Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}
