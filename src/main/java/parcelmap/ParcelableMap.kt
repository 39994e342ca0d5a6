/*
 * Wraps a map of string keys to parcelables so it can travel in a Parcel. writeToParcel writes the
 * entry count and then each key followed by its value. Reading it back is left to the shared
 * ParcelCreator under kind 4.
 */
package parcelmap

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * String-keyed parcelables, parcelled as a count and key/value pairs (ParcelCreator kind 4).
 */
class ParcelableMap(
    val map: Map<String?, Parcelable?>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so a reader knows how many key/value pairs follow; an empty map
        // writes only 0.
        out.writeInt(map.size)
        for ((key, value) in map) {
            out.writeString(key)
            out.writeParcelable(value, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMap> = ParcelCreator(4) as Parcelable.Creator<ParcelableMap>
    }
}
