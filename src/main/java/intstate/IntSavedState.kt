package intstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.parcel.ParcelCreator

/**
 * A view's saved state with one int after the base state (ParcelCreator kind 2).
 */
class IntSavedState(source: Parcel) : View.BaseSavedState(source) {
    var value: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntSavedState> = ParcelCreator(2) as Parcelable.Creator<IntSavedState>
    }
}
