/*
 * Carries the same height, url and width shape as Original, mapped from JSON by Gson and copied
 * through a Parcel as int, string, int.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedName

data class Thumbnail(
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("width")
    val width: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(height)
        parcel.writeString(url)
        parcel.writeInt(width)
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // Kotlin evaluates arguments left to right, so these reads follow the write order in
            // writeToParcel; the !! throws if the url slot holds a null string.
            return Thumbnail(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
