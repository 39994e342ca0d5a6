// Stands in for Material Components' datepicker Month (Material is not served): create, parcelled as ParcelCreator kind 13 reads it.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class Month private constructor(val year: Int, val month: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(month)
    }

    companion object {
        @JvmStatic
        fun create(year: Int, month: Int): Month = Month(year, month)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Month> = ParcelCreator(13) as Parcelable.Creator<Month>
    }
}
