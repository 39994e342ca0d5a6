package app.fenberen

import app.blur.BlurModel
import app.draft2.BackgroundPatternDraftModel
import app.model.Track
import app.state.ObservableValue
import app.model2.ColorModel
import app.model2.GradientModel
import filemodels.ImageFileModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import model.BackgroundType
import model.FeatureTimelineType
import model.ScopeType

/**
 * Process model for the background feature.
 * Holds the background's blur, type, color, gradient, pattern and image
 * together with its place on the timeline.
 */
@Serializable(with = BackgroundProcessModelSerializer::class)
data class BackgroundProcessModel(
    var blur: BlurModel = BlurModel(),
    var type: BackgroundType = BackgroundType.BG_COLOR,
    var color: ColorModel = ColorModel(),
    var gradient: GradientModel = GradientModel(),
    var pattern: BackgroundPatternDraftModel = BackgroundPatternDraftModel(),
    var image: ImageFileModel = ImageFileModel(),
    override var uuid: String = "-1",
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.BACKGROUND,
    override var startTime: Long = 0L,
    override var endTime: Long = 0L,
    override var rowIndex: Int = 0,
    override val data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1")
) : Track() {

    /** The blur, under the name the background panel's blur section (BackgroundPanel.GeneralOptions) reads it by. */
    val settings: BlurModel get() = blur

    /**
     * The pattern's isSaved and progress get new ObservableValue holders seeded with their current
     * values, so later changes on either object don't reach the other. The gradient gets a newly
     * mapped colors list. blur is passed on as the same reference.
     */
    override fun getParent(): Track {
        return BackgroundProcessModel(
            blur = blur,
            type = type,
            color = color.copy(),
            gradient = gradient.copy(colors = ArrayList(gradient.colors.map { it.toLong() })),
            pattern = pattern.copy(
                backgroundPatternModel = pattern.backgroundPatternModel.copy(),
                isSaved = ObservableValue(pattern.isSaved.value),
                progress = ObservableValue(pattern.progress.value)
            ),
            image = image.copy(),
            uuid = uuid,
            featureTimelineType = featureTimelineType,
            startTime = startTime,
            endTime = endTime,
            rowIndex = rowIndex,
            data = data,
            scopeModel = scopeModel.copy()
        )
    }

    // Same place on the timeline and the same content for the current background type
    override fun isSameAs(other: Track): Boolean {
        // Tracks with different featureTimelineType are never the same.
        if (featureTimelineType == other.featureTimelineType) {
            // Any Track sharing this featureTimelineType must be a BackgroundProcessModel, or this
            // cast throws ClassCastException.
            other as BackgroundProcessModel
            if (startTime == other.startTime && rowIndex == other.rowIndex && endTime == other.endTime && uuid == other.uuid) {
                val currentType = type
                // Only the fields that matter for the current type are compared: color value for
                // BG_COLOR, angle for BG_GRADIENT, pattern id plus blur for BG_PATTERN, image path
                // plus blur for BG_IMAGE, and blur for BG_FRAME. Any other type matches on
                // timeline position and uuid alone.
                if (currentType == other.type && (currentType != BackgroundType.BG_COLOR || color.colorHex == other.color.colorHex)
                    && (currentType != BackgroundType.BG_GRADIENT || gradient.angle == other.gradient.angle)
                    && (currentType != BackgroundType.BG_PATTERN || pattern.backgroundPatternModel.id == other.pattern.backgroundPatternModel.id && blur == other.blur)
                    && (type != BackgroundType.BG_IMAGE || image.filePath == other.image.filePath && blur == other.blur)
                    && (type != BackgroundType.BG_FRAME || blur == other.blur)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * isSharp is ignored. Only the time range changes, while rowIndex and uuid are kept.
     */
    override fun update(startTime: Long, endTime: Long, isSharp: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * Array positions line up with descriptor element indices, so only type (1) and
     * featureTimelineType (7) have entries. With PUBLICATION, threads may build a serializer
     * concurrently, but only the first result is kept.
     */
    companion object {
        // Enum serializers, created on first use
        internal val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                serializer<BackgroundType>()
            },
            null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                serializer<FeatureTimelineType>()
            },
            null, null, null, null, null
        )
    }

}
