/*
 * Carries an image's current name, its original name and its width and height (default 0), and
 * makes them Parcelable. CREATOR reads fields in the exact order writeToParcel writes them: two
 * strings, then two ints.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

data class ImageName(
    val name: String,
    val originName: String,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageName> {
            // The !! throws if the parcel holds null at that spot; writeToParcel only writes these
            // non-null fields there.
            override fun createFromParcel(parcel: Parcel) = ImageName(
                name = parcel.readString()!!,
                originName = parcel.readString()!!,
                imageWidth = parcel.readInt(),
                imageHeight = parcel.readInt()
            )

            override fun newArray(size: Int): Array<ImageName?> = arrayOfNulls(size)
        }
    }

    fun copy(): ImageName = ImageName(name, originName, imageWidth, imageHeight)

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(originName)
        out.writeInt(imageWidth)
        out.writeInt(imageHeight)
    }
}
