package app.media

/** The sticker download's progress (kind 0) and completion (kind 1) callbacks, under the name StickerViewModel.addStickerDraft gives them: ValueSetter. */
typealias StickerDraftCallback = ValueSetter
