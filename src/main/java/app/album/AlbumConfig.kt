package app.album

/** The media picker's album settings as the picker config (BackgroundPanel.buildConfig2) fills them. */
class AlbumConfig(
    var albumCellConfig: Any? = null,
    var selectorConfig: Any? = null,
    var isDefaultAlbumCanBeSelected: Any? = null,
    var isSelectedAlbumHasCoverPreview: Any? = null,
    var isSelectedAlbumHasPreviewBorder: Any? = null,
    var aiOverlayGradient_1: Any? = null,
    var defaultAlbumName: Any? = null,
)
