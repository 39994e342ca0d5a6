package app.draft2

import app.state.ObservableValue
import com.bumptech.glide.d_2
import kotlinx.serialization.Serializable
import pattern.BackgroundPatternModel

/**
 * Written by BackgroundPatternDraftModelSerializer. Its defaults for absent or skipped fields must
 * match the ones here.
 */
@Serializable(with = BackgroundPatternDraftModelSerializer::class)
data class BackgroundPatternDraftModel(
    var backgroundPatternModel: BackgroundPatternModel = BackgroundPatternModel(),
    var isSaved: ObservableValue<Boolean> = d_2.b(false),
    var progress: ObservableValue<Float> = d_2.b(0f),
    var folderPath: String = "",
    var filePath: String = "",
    var categoryName: String = ""
) {
    /** The compiled defaults form (a null pattern and mask 63: all defaults), as the background view model builds its fallback. */
    @Suppress("UNUSED_PARAMETER")
    constructor(pattern: BackgroundPatternModel?, defaultsMask: Int) : this(pattern ?: BackgroundPatternModel())

    /** backgroundPatternModel, folderPath and filePath, under the names the pattern picker (StickerViewModel) uses. */
    val pattern: BackgroundPatternModel get() = backgroundPatternModel
    var folderName: String by ::folderPath
    var fileName: String by ::filePath

    /** backgroundPatternModel, isSaved and progress, under the names the background's pattern result (BackgroundResultHandler) copies them by. */
    val color: BackgroundPatternModel get() = backgroundPatternModel
    val foreground: ObservableValue<Boolean> get() = isSaved
    val background: ObservableValue<Float> get() = progress
}
