package app.sticker

/** One sticker list of the sticker picker (a category): its id, name and stickers (written from StickerViewModel.selectStickerList and the picker's category row). */
data class SelectionItem(
    val id: Int = -1,
    val name: String = "",
    val stickers: ArrayList<StickerModel>? = null,
)
