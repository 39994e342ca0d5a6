package stack

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import entry.StackEntry

/**
 * A background entry and the entries over it, parcelled in the order ParcelCreator kind 1 reads them.
 */
class EntryStack(
    val background: StackEntry?,
    val foreground: List<StackEntry?>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(background, flags)
        out.writeInt(foreground.size)
        for (entry in foreground) out.writeParcelable(entry, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EntryStack> = ParcelCreator(1) as Parcelable.Creator<EntryStack>
    }
}
