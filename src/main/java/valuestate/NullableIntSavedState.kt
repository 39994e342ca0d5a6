package valuestate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.parcel.ParcelCreator

/**
 * A view's saved state with an int that may be null after the base state (ParcelCreator kind 5).
 */
class NullableIntSavedState(source: Parcel) : View.BaseSavedState(source) {
    var value: Int? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NullableIntSavedState> =
            ParcelCreator(5) as Parcelable.Creator<NullableIntSavedState>
    }
}
