package app.picker.model

/** The height of the picker list's rows (billing.MediaPickerView.render: LARGE 64, SMALL 44 screen units). */
enum class ListViewSize {
    LARGE,
    SMALL;

    companion object {
        /** ListModel's default size; which of the two it is, nothing tells (LARGE taken). */
        @JvmField
        val DEFAULT = LARGE
    }
}
