/*
 * Holds two integer beauty settings and sends them through an Android Parcel, writing and reading
 * them in one fixed order.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

data class BeautyInfo(
    var beautyWhite: Int = 0,
    var beautyDerma: Int = 0
) : Parcelable {

    // Explicit no-argument copy alongside the generated copy(beautyWhite, beautyDerma)
    fun copy(): BeautyInfo {
        return BeautyInfo(beautyWhite, beautyDerma)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beautyWhite)
        parcel.writeInt(beautyDerma)
    }

    companion object CREATOR : Parcelable.Creator<BeautyInfo> {
        override fun createFromParcel(parcel: Parcel): BeautyInfo {
            // Kotlin evaluates arguments left to right, so the first readInt fills beautyWhite,
            // matching the order in writeToParcel; reordering either side swaps the two values.
            return BeautyInfo(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BeautyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
