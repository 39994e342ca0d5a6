package blocks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.core2.EditorContext
import f0.r_2
import media.MediaModel

/** The items of EditorContext.MediaRow's LazyRow (kind 28): each media item as composeMediaItem draws it. */
class MediaRowContent(val kind: Int, val mediaList: List<*>, val owner: EditorContext) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(mediaList.size) { index ->
            owner.composeMediaItem(mediaList[index] as MediaModel, r_2(currentComposer), 0)
        }
    }
}
