/*
 * Carries one JSON string through a Parcel: writeToParcel writes only that string, and
 * ParcelCreator kind 0 reads it back.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class JsonPayload(
    val json: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(json)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<JsonPayload> =
            ParcelCreator(0) as Parcelable.Creator<JsonPayload>
    }
}
