package app.media

import android.graphics.BitmapFactory
import app.draft2.StickerDraftModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Kind 0 (the only one written; EffectSelectionViewModel's file load is kind 2): a sticker download's end (ValueSetter kind 1) with the file's path, null when nothing
 * came: the sticker is marked saved, sized to its image (the size its frame, hit test and drawing
 * read) and added (the view model's onAddSticker), and the busy flag
 * that addStickerDraft set is cleared either way.
 */
class MediaLoadCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val path = first as String?
                val draft = second as StickerDraftModel
                val viewModel = third as StickerViewModel
                if (path != null) {
                    draft.isSaved.value = true
                    draft.size.value = BitmapFactory.Options().also { it.inJustDecodeBounds = true; BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }
                    (viewModel.onBitmapChange as (Any?) -> Any?).invoke(draft)
                }
                (viewModel.itemList as MutableStateFlow<Boolean>).value = false
            }
        }
    }
}
