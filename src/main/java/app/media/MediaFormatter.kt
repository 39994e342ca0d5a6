package app.media

/** The picker list renderer's formatter (billing.MediaPickerView sets it on its PickerRenderer); nothing calls a member of it. */
class MediaFormatter
