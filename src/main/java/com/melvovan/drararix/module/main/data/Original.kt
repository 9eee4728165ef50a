/*
 * Holds an image's height, URL and width, filled from JSON by Gson through the SerializedName
 * keys, and flattens them into an Android Parcel and back. writeToParcel and createFromParcel must
 * keep the same field order: height, then url, then width.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedName

data class Original(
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

    companion object CREATOR : Parcelable.Creator<Original> {
        override fun createFromParcel(parcel: Parcel): Original {
            return Original(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Original?> {
            return arrayOfNulls(size)
        }
    }
}
