/*
 * Holds a media item's aspect string, cutout path and integer height and width. Gson reads these
 * under the keys given in the annotations, and they travel as a Parcelable laid out as two strings
 * then two ints, which createFromParcel reads back in that order.
 */
package com.melvovan.drararix.module.cutout.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(
    @SerializedName("aspect")
    val aspect: String,
    @SerializedName("cutoutPath")
    val cutoutPath: String,
    @SerializedName("h")
    val h: Int = 0,
    @SerializedName("w")
    val w: Int = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aspect)
        dest.writeString(cutoutPath)
        dest.writeInt(h)
        dest.writeInt(w)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {

        override fun createFromParcel(parcel: Parcel): MediaInfo {
            // If the parcel holds a null string, the !! throws NullPointerException instead of
            // returning an object.
            return MediaInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
