package app.layout

/** How the media picker lays out its items: a 4- or 3-column grid, or a list (GridModeSwitcher). */
enum class LayoutMode {
    GRID4x4,
    GRID3x3,
    LIST;

    companion object {
        /** The grid that the picker screen (MediaPickerScreen) gives its grid host; the other modes go to its list host. */
        @JvmField
        val GRID = GRID3x3
    }
}
