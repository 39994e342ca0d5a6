/*
 * Holds one crop track on the editor timeline: four observable frame values, a skew angle and
 * scale, a chosen ratio model, plus the timing, row and scope fields it shares with Track. The
 * Track overrides map the generic names (name, position, duration, index, source, label, level)
 * onto those fields, so timeline code can read and move the track without knowing it is a crop.
 * getParent yields a copy with new observable holders, and isSameAs compares timing, identity and
 * frame values.
 */
package app.fenberen

import app.model.Track
import app.model2.RatioIconModel
import serializers.FloatWrapperSerializer
import app.state.ObservableValue
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

/**
 * Each of the four frame fields names FloatWrapperSerializer to encode its ObservableValue<Float>;
 * every other field uses the default kotlinx serializer for its type.
 */
@Serializable
data class FenbeRenModel(
    @Serializable(with = FloatWrapperSerializer::class)
    val cropFrameCoordinateLeft: ObservableValue<Float> = com.bumptech.glide.d_2.b(0f),
    @Serializable(with = FloatWrapperSerializer::class)
    val cropFrameCoordinateTop: ObservableValue<Float> = com.bumptech.glide.d_2.b(0f),
    @Serializable(with = FloatWrapperSerializer::class)
    val cropFrameWidth: ObservableValue<Float> = com.bumptech.glide.d_2.b(0f),
    @Serializable(with = FloatWrapperSerializer::class)
    val cropFrameHeight: ObservableValue<Float> = com.bumptech.glide.d_2.b(0f),
    var skewAngle :Float = 0f,
    var skewScale :Float = 1f,
    var selectedCropIconModel: RatioIconModel = RatioIconModel(),
    override var uuid: String = "-1",
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.CROP,
    override var startTime: Long = 0L,
    override var endTime: Long = 0L,
    override var rowIndex: Int = 0,
    override val data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1")
) : Track() {
    // The crop frame's left, top, width and height, as the crop feature (EditorContext.RenderPlayerFeature) scales them
    val left: ObservableValue<Float> get() = cropFrameCoordinateLeft
    val top: ObservableValue<Float> get() = cropFrameCoordinateTop
    val right: ObservableValue<Float> get() = cropFrameWidth
    val bottom: ObservableValue<Float> get() = cropFrameHeight
    // The same frame, with its angle and scale, as the crop ratio fit and the untouched check (EditorTaskLambda 9, 10) read them
    val x: ObservableValue<Float> get() = cropFrameCoordinateLeft
    val y: ObservableValue<Float> get() = cropFrameCoordinateTop
    val width: ObservableValue<Float> get() = cropFrameWidth
    val height: ObservableValue<Float> get() = cropFrameHeight
    val rotation: Float get() = skewAngle
    val scale: Float get() = skewScale
    /** The crop's ratio, as the crop frame editor takes it (EditorTimelineView's EditingPanel). */
    val properties: RatioIconModel get() = selectedCropIconModel

    // Copy that owns fresh observable frame values and its own scope model
    override fun getParent(): Track
        {
            // Data class copy is shallow, so the skew values, uuid and times come across as
            // values, while selectedCropIconModel stays the same object as in this track.
            return copy(
                cropFrameCoordinateLeft = com.bumptech.glide.d_2.b(cropFrameCoordinateLeft.value),
                cropFrameCoordinateTop = com.bumptech.glide.d_2.b(cropFrameCoordinateTop.value),
                cropFrameWidth = com.bumptech.glide.d_2.b(cropFrameWidth.value),
                cropFrameHeight = com.bumptech.glide.d_2.b(cropFrameHeight.value),
                scopeModel = scopeModel.copy(),
            )
        }

    override val name: String
        get() = uuid
    /**
     * The name is the uuid itself, so renaming changes the identity that isSameAs checks.
     */
    override fun setName(value: String) {
            uuid = value
        }
    /**
     * Duration reads and writes endTime, the same field that update sets.
     */
    override var duration: Long
        get() = endTime
        set(value) {
            endTime = value
        }

    override var index: Int
        get() = rowIndex
        set(value) {
            rowIndex = value
        }

    override var source: ProcessScopeModel
        get() = scopeModel
        set(value) {
            scopeModel = value
        }

    override fun isSameAs(other: Track): Boolean {
        // A match needs the same level first; other is then cast to FenbeRenModel, so any other
        // Track type reporting this level throws ClassCastException here.
        if (featureTimelineType == other.level) {
            other as FenbeRenModel
            // Skew angle, skew scale, the ratio model, scope model and data take no part in the
            // test; the frame fields are compared with ObservableValue's own equality.
            if (startTime == other.startTime
                && rowIndex == other.rowIndex
                && endTime == other.endTime
                && uuid == other.uuid
                && cropFrameCoordinateLeft == other.cropFrameCoordinateLeft
                && cropFrameCoordinateTop == other.cropFrameCoordinateTop
                && cropFrameWidth == other.cropFrameWidth
                && cropFrameHeight == other.cropFrameHeight
            ) {
                return true
            }
        }
        return false
    }

    override val label: String
        get() = data

    override val level: FeatureTimelineType
        get() = featureTimelineType

    override var position: Long
        get() = startTime
        set(value) {
            startTime = value
        }

    /**
     * The boolean is not read; update(1000, 4000, true) leaves startTime at 1000 and endTime at
     * 4000.
     */
    override fun update(position: Long, duration: Long, type: Boolean) {
        startTime = position
        endTime = duration
    }
}
