// Stands in for Material Components' datepicker CalendarConstraints (Material is not served): parcelled as ParcelCreator kind 11 reads it.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * Unlike Material's private constructor, which throws when start falls after end, this public
 * constructor checks nothing.
 */
class CalendarConstraints(
    val start: Month?,
    val end: Month?,
    val validator: d_2?,
    val openAt: Month?,
    val firstDayOfWeek: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(start, 0)
        out.writeParcelable(end, 0)
        out.writeParcelable(openAt, 0)
        out.writeParcelable(validator, 0)
        out.writeInt(firstDayOfWeek)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarConstraints> =
            ParcelCreator(11) as Parcelable.Creator<CalendarConstraints>
    }
}
