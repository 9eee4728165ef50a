/*
 * Holds an image Uri with a checked flag and moves it through a Parcel, writing the Uri and then
 * the flag, and reading them back in that same order.
 */
package com.melvovan.drararix.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageBean(
    var imageUri: Uri,
    var isChecked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        // The flag is stored as 1 or 0; on reading, any nonzero int counts as checked.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            // Reads must match the write order above, and the !! throws if the parcel yields a
            // null Uri.
            return ImageBean(
                parcel.readParcelable(ImageBean::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
