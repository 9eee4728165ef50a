/*
 * Pairs an optional Original with an optional Thumbnail and round-trips both through an Android
 * Parcel. Each is preceded by a 0/1 flag, original first, and createFromParcel reads flags and
 * bodies in that order.
 */
package com.melvovan.drararix.module.main.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Thumbnails(
    @SerializedName("original") val original: Original? = null,
    @SerializedName("thumbnail") val thumbnail: Thumbnail? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (original == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            original.writeToParcel(parcel, flags)
        }

        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thumbnails> {
        override fun createFromParcel(parcel: Parcel): Thumbnails {
            // Arguments are evaluated left to right, so the first flag and Original body are
            // consumed before the Thumbnail flag is read; with both null the parcel holds just 0,
            // 0.
            return Thumbnails(
                parcel.readInt().takeIf { it != 0 }?.let { Original.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Thumbnail.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Thumbnails?> {
            return arrayOfNulls(size)
        }
    }
}
