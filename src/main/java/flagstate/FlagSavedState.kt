package flagstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.parcel.ParcelCreator

/**
 * A view's saved state with one flag, as a byte, after the base state (ParcelCreator kind 16).
 */
class FlagSavedState(source: Parcel) : View.BaseSavedState(source) {
    var flag: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (flag) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FlagSavedState> = ParcelCreator(16) as Parcelable.Creator<FlagSavedState>
    }
}
