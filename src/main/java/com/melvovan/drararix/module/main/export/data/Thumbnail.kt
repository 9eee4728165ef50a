/*
 * Holds a preview image's height, URL and width from Gson and writes them to an Android Parcel as
 * int, string, int, which createFromParcel reads back in the same order.
 */
package com.melvovan.drararix.module.main.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("height") val height: Int = 0,
    @SerializedName("url") val url: String = "",
    @SerializedName("width") val width: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeString(url)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // Reading url with !! relies on writeToParcel only ever writing the non-null url
            // field.
            return Thumbnail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
