package app.media

/** The picker list renderer's thumbnail loader, of the kind given (billing.MediaPickerView builds kind 0); nothing calls a member of it. */
class ThumbnailLoader(@JvmField val kind: Int)
