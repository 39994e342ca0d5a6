/*
 * Holds one sticker placed on an editing timeline: its source files, frame timing, placement
 * values held in observables, and download or save status. getAnimatedPts turns a timeline time
 * into the timestamp of the animation frame to draw. isSameAs compares only what shows on the
 * timeline, while getParent produces a copy with its own list and observable holders.
 * Serialization runs through StickerDraftModelSerializer, which draws lazily built element
 * serializers from the companion array, and PtsSerializer stores the frame timestamp list as
 * integers.
 */
package app.draft2

import android.graphics.Bitmap
import app.fenberen.ProcessScopeModel
import app.model.Timing
import app.model.Track
import app.state.ObservableValue
import com.bumptech.glide.d_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer
import model.FeatureTimelineType
import model.ScopeType
import model.StickerType
import app.sticker.StickerModel
import kotlin.math.max
import kotlin.math.min

@Serializable(with = StickerDraftModelSerializer::class)
data class StickerDraftModel(
    var stickerModel: StickerModel = StickerModel(),
    var animatedPtsList: ArrayList<Number> = ArrayList<Number>(),
    var frameCount: Int = 1,
    override var duration: Long = 1000000L,
    var fileURL: String = "",
    var filePath: String = "",
    var folderPath: String = "",
    override var type: StickerType = StickerType.STATIC_STICKER,
    var stickerBitmap: HashMap<Long, Bitmap?> = hashMapOf<Long, Bitmap?>(),
    var isSaved: ObservableValue<Boolean> = d_2.b(false),
    var progress: ObservableValue<Float> = d_2.b(0f),
    var isFlipped: ObservableValue<Boolean> = d_2.b(false),
    override var size: ObservableValue<Pair<Int, Int>> = d_2.b(Pair(1, 1)),
    override var offset: ObservableValue<Pair<Int, Int>> = d_2.b(Pair(0, 0)),
    override var rotation: ObservableValue<Float> = d_2.b(0f),
    override var scale: ObservableValue<Float> = d_2.b(1f),
    override var uuid: String = "-1",
    override var featureTimelineType: FeatureTimelineType = FeatureTimelineType.Sticker,
    override var startTime: Long = 0L,
    override var endTime: Long = 0L,
    override var rowIndex: Int = 0,
    override var data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1")
) : Track(),
    Timing {
    /** stickerModel and filePath, under the names the sticker picker's download uses (StickerViewModel.addStickerDraft). */
    val sticker: StickerModel get() = stickerModel
    /**
     * Delegates to filePath, so assigning fileName overwrites filePath and reading it returns
     * filePath.
     */
    var fileName: String by ::filePath

    // Maps the position within the current animation loop to the timestamp of the matching frame.
    fun getAnimatedPts(second: Long): Long {
        // Both ends of the time range are inclusive; any time outside it, or any sticker type
        // other than ANIMATED_STICKER, gives 0.
        if (second in startTime..endTime) {
            return when (type) {
                StickerType.ANIMATED_STICKER -> {
                    val pTime = second - startTime
                    // Worked example: startTime 0, duration 1000000, frameCount 10 and second
                    // 2350000 give pTime 2350000 and remainder 350000; times 10 is 3500000, and
                    // divided by 1000000 that is frame 3. duration must not be zero, or the
                    // remainder throws.
                    val frameIndex = ((pTime % duration) * frameCount / duration).toInt()
                    // Clamping keeps the index inside the list when it holds fewer entries than
                    // frameCount; an empty list still reads index 0 and throws.
                    val pts = animatedPtsList[max(0, min(frameIndex, animatedPtsList.size - 1))]
                    pts.toLong()
                }

                else -> 0L
            }
        } else {
            return 0L
        }
    }

    /**
     * True for any progress other than exactly 0f or 1f, so values below 0, above 1 or NaN also
     * count as in progress.
     */
    fun isInProgress(): Boolean {
        if (progress.value == 0f) {
            return false
        }
        if (progress.value == 1f) {
            return false
        }
        return true
    }

    /**
     * Compares timing, placement and source only, and compares observables by their current
     * values. animatedPtsList, frameCount, duration, type, data, scopeModel, progress and isSaved
     * are ignored.
     */
    override fun isSameAs(b: Track): Boolean {
        return when (featureTimelineType) {
            b.featureTimelineType -> {
                // A matching featureTimelineType is the only check before this cast, so another
                // Track class with the same type would throw here.
                b as StickerDraftModel
                startTime == b.startTime && rowIndex == b.rowIndex && endTime == b.endTime &&
                        uuid == b.uuid &&
                        fileURL == b.fileURL &&
                        filePath == b.filePath &&
                        folderPath == b.folderPath &&
                        size.value == b.size.value &&
                        scale.value == b.scale.value &&
                        offset.value == b.offset.value &&
                        rotation.value == b.rotation.value &&
                        stickerModel.model == b.stickerModel.model &&
                        isFlipped.value == b.isFlipped.value
            }

            else -> false
        }
    }

    /**
     * Unlike isSameAs, covers every constructor field and compares the observable holders
     * themselves rather than their current values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerDraftModel) return false

        if (stickerModel != other.stickerModel) return false
        if (animatedPtsList != other.animatedPtsList) return false
        if (frameCount != other.frameCount) return false
        if (duration != other.duration) return false
        if (fileURL != other.fileURL) return false
        if (filePath != other.filePath) return false
        if (folderPath != other.folderPath) return false
        if (type != other.type) return false
        if (stickerBitmap != other.stickerBitmap) return false
        if (isSaved != other.isSaved) return false
        if (progress != other.progress) return false
        if (isFlipped != other.isFlipped) return false
        if (size != other.size) return false
        if (offset != other.offset) return false
        if (rotation != other.rotation) return false
        if (scale != other.scale) return false
        if (uuid != other.uuid) return false
        if (featureTimelineType != other.featureTimelineType) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (rowIndex != other.rowIndex) return false
        if (data != other.data) return false
        if (scopeModel != other.scopeModel) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, so equal drafts hash alike. Every field
     * is mutable, so changing one after the draft is put in a hash-based collection changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = stickerModel.hashCode()
        result = 31 * result + animatedPtsList.hashCode()
        result = 31 * result + frameCount
        result = 31 * result + duration.hashCode()
        result = 31 * result + fileURL.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + folderPath.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + stickerBitmap.hashCode()
        result = 31 * result + isSaved.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + isFlipped.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + featureTimelineType.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + rowIndex
        result = 31 * result + data.hashCode()
        result = 31 * result + scopeModel.hashCode()
        return result
    }

    override val id: String get() {
        return uuid
    }

    override fun getUrl(): ObservableValue<*> {
        return size
    }

    override fun getEnd(): ObservableValue<*> {
        return scale
    }

    override fun getLength(): ObservableValue<*> {
        return rotation
    }

    // на месте
    override fun update(t1: Long, u: Long, z1: Boolean) {
        startTime = t1
        endTime = u
    }

    /**
     * Rebuilds each observable through d_2.b from its current value and copies the pts list,
     * stickerModel and scopeModel. stickerBitmap is not passed, so the copy and this draft share
     * one map.
     */
    override fun getParent(): Track {
        return copy(
            stickerModel = stickerModel.copy(),
            animatedPtsList = ArrayList<Number>().also { it.addAll(animatedPtsList) },
            fileURL = fileURL,
            filePath = filePath,
            isSaved = d_2.b(isSaved.value),
            progress = d_2.b(progress.value),
            size = d_2.b(size.value),
            offset = d_2.b(offset.value),
            rotation = d_2.b(rotation.value),
            scale = d_2.b(scale.value),
            isFlipped = d_2.b(isFlipped.value),
            scopeModel = scopeModel.copy()
        )
    }

    companion object {
        // Element serializers built lazily, by element index of StickerDraftModelSerializer's
        // descriptor (only the pts list, 1, type, 7, and featureTimelineType, 16, need one)
        @JvmField
        val serializers = arrayOfNulls<Lazy<KSerializer<*>>>(22).also {
            // PUBLICATION lets concurrent first reads each build a serializer, but all callers
            // then see the single value stored first.
            it[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PtsSerializer) }
            it[7] = lazy(LazyThreadSafetyMode.PUBLICATION) { StickerType.serializer() }
            it[16] = lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() }
        }
    }
}

// A frame timestamp of the pts list, stored as an Int whatever Number the frames were listed with
private object PtsSerializer : KSerializer<Number> {
    /**
     * Declared as an INT primitive, so the list encodes as plain integers.
     */
    override val descriptor = PrimitiveSerialDescriptor("app.draft2.StickerDraftModel.Pts", PrimitiveKind.INT)

    /**
     * toInt truncates: a fractional timestamp such as 33.7 is written as 33, and a Long outside
     * the Int range wraps.
     */
    override fun serialize(encoder: Encoder, value: Number) = encoder.encodeInt(value.toInt())

    /**
     * Always yields Int objects, so under equals a list first filled with Long entries no longer
     * equals its decoded form.
     */
    override fun deserialize(decoder: Decoder): Number = decoder.decodeInt()
}
