package app.sticker

import kotlinx.serialization.Serializable

/**
 * One sticker of a sticker list, as a draft keeps it: the sticker's model and the address of its
 * file. Drafts compare stickers by model.
 */
@Serializable
data class StickerModel(
    val model: String = "",
    val url: String = "",
) {
    /** The file whose extension tells a static from an animated sticker (StickerViewModel.getStickerType), as the sticker grid reads it (LazyItemRenderer kind 0). */
    val type: String? get() = url

    companion object {
        // A sticker of a list taken into a draft, so the draft shares nothing with the list
        fun copyOf(sticker: StickerModel): StickerModel = sticker.copy()
    }
}

// The plugin's serializer of StickerModel, under the name the draft serializers use
val StickerModelSerializer = StickerModel.serializer()
