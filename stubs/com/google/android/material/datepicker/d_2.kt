// Stands in for Material Components' DateValidatorPointForward under its R8 name (merged with DateValidator; Material is not served): ParcelCreator kinds 11 and 12.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class d_2(val point: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(point)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<d_2> = ParcelCreator(12) as Parcelable.Creator<d_2>
    }
}
