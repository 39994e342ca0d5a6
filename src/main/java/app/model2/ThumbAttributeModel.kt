package app.model2

import app.state.ObservableValue
import com.bumptech.glide.d_2
import graphics.ColorUtils
import model.LoadState

/**
 * dimension defaults to 64 by 64; fileName and fileUri start empty until assigned.
 */
data class ThumbAttributeModel(
    var time : Long = 0L,
    val image : ObservableValue<Any?> = d_2.b(ColorUtils.createBitmap(1,1,0,28)),
    var dimension : Pair<Int,Int> = Pair<Int,Int>(64,64),
    var loadingState : LoadState = LoadState.None,
    var fileName : String = "",
    var fileUri : String = ""
) {
    /** A placeholder's mark: TaskCoroutine kind 1 sets -1 on the first of the timeline's placeholders. */
    var id: Long = 0L

    /** The file's name and path, as the timeline's thumbnail cache keys and reads them. */
    var name: String
        get() = fileName
        set(value) {
            fileName = value
        }

    var path: String
        get() = fileUri
        set(value) {
            fileUri = value
        }

    // The URI and size under the names the outputs list's row (BackgroundPanel.SelectableItem) sets them by.
    var uri: String
        get() = fileUri
        set(value) {
            fileUri = value
        }

    var size: Pair<Int, Int>
        get() = dimension
        set(value) {
            dimension = value
        }

    /**
     * The default-argument form the compiled draft list builds a draft's thumbnail with (dimension,
     * file name, file uri; the mask marks the others defaulted).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(dimension: Pair<Int, Int>, fileName: String, fileUri: String, mask: Int) :
        this(dimension = dimension, fileName = fileName, fileUri = fileUri)

    /** Loads the frame at [time] of [fileUri] into image (ThumbnailStore), as BackgroundPanel's thumbnail asks. */
    fun load() = app.coroutine.ThumbnailStore.instance.requestThumbnail(fileUri, this)

    /** image, as the export screen (BackgroundPanel) reads it */
    val bitmap: ObservableValue<Any?> get() = image

    /** image, as the timeline panel (ColorPickerPanel.fileThumbnail) reads a clip's frame */
    val frames: ObservableValue<Any?> get() = image
}
