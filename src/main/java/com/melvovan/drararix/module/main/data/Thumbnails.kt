/*
 * Pairs an optional Original image with an optional Thumbnail, each written to the Parcel as a
 * presence int followed, when present, by that object's own fields.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedName

data class Thumbnails(
    @SerializedName("original")
    val original: Original? = null,
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // 0 marks a missing value, 1 a present one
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

    companion object CREATOR : Parcelable.Creator<Thumbnails> {
        override fun createFromParcel(parcel: Parcel): Thumbnails {
            return Thumbnails(
                if (parcel.readInt() == 0) null else Original.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Thumbnail.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Thumbnails?> {
            return arrayOfNulls(size)
        }
    }
}
