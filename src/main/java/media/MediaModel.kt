package media

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import model.MediaType

/**
 * One media file of the picker: the picker panel's selection entries (each with its own
 * [selectionId]) and the device's listed items (with their selection flag and count). The picker's
 * selection controller reads the same fields as filePath/uri/selected/selectionCount and hands the
 * picked list on as a parcelable extra; its tiles (MediaTileView) read type and title.
 */
class MediaModel(
    var selectionId: String?,
    val name: String?,
    var source: String?,
    var path: String?,
    val sizeBytes: Long?,
    val mimeType: String?,
    val durationMs: Long?,
    val mediaType: MediaType,
    val addedAt: Long?,
    val modifiedAt: Long?,
    val thumbnail: String?,
    val isSelected: MutableState<Boolean>,
    val totalSelections: MutableState<Int>,
) : Parcelable {
    /** The scope the picker row showing this file loads in (ContentLambdaDispatcher kind 5 attaches it; its effect cancels it). */
    @Transient var scope: kotlinx.coroutines.CoroutineScope? = null

    fun attachScope(scope: kotlinx.coroutines.CoroutineScope) {
        this.scope = scope
    }

    var filePath: String?
        get() = path
        set(value) { path = value }
    val uri: String? get() = source
    var fileUrl: String?
        get() = source
        set(value) { source = value }
    val selected: MutableState<Boolean> get() = isSelected
    val selectionCount: MutableState<Int> get() = totalSelections
    val type: MediaType get() = mediaType
    val title: String? get() = name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectionId)
        dest.writeString(name)
        dest.writeString(source)
        dest.writeString(path)
        dest.writeValue(sizeBytes)
        dest.writeString(mimeType)
        dest.writeValue(durationMs)
        dest.writeString(mediaType.name)
        dest.writeValue(addedAt)
        dest.writeValue(modifiedAt)
        dest.writeString(thumbnail)
        dest.writeInt(if (isSelected.value) 1 else 0)
        dest.writeInt(totalSelections.value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                val loader = MediaModel::class.java.classLoader
                return MediaModel(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readValue(loader) as Long?, parcel.readString(), parcel.readValue(loader) as Long?,
                    MediaType.valueOf(parcel.readString()!!), parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?, parcel.readString(),
                    mutableStateOf(parcel.readInt() == 1), mutableStateOf(parcel.readInt())
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MediaModel>(size)
        }
    }
}
