// Stands in for Play In-App Review's ReviewInfo (b_2) and its one implementation (c_2) under their R8 names (not served here): ParcelCreator kind 17.
package o5

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

abstract class b_2 : Parcelable {
    abstract val pendingIntent: PendingIntent?
    abstract val isNoOp: Boolean

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(pendingIntent, flags)
        out.writeInt(if (isNoOp) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<b_2> = ParcelCreator(17) as Parcelable.Creator<b_2>
    }
}

class c_2(override val pendingIntent: PendingIntent?, override val isNoOp: Boolean) : b_2()
