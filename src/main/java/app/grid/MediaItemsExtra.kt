package app.grid

/** The result extra the media picker hands its picked items back under (MediaSelectionController.startLoading). */
const val MEDIA_ITEMS = "MEDIA_ITEMS"
