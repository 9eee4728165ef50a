/*
 * Holds an integer height and width. Gson reads them under the keys h and w, and they go into a
 * Parcel as h then w.
 */
package com.melvovan.drararix.module.cutout.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SizeParams(
    @SerializedName("h")
    val h: Int = 0,
    @SerializedName("w")
    val w: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(h)
        dest.writeInt(w)
    }

    companion object CREATOR : Parcelable.Creator<SizeParams> {
        override fun createFromParcel(parcel: Parcel): SizeParams {
            // Kotlin evaluates arguments left to right, so the first readInt fills h, which
            // matches the write order.
            return SizeParams(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SizeParams?> {
            return arrayOfNulls(size)
        }
    }
}
