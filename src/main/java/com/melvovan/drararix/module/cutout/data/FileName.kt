/*
 * Carries a file's name, its original name and its pixel width and height, and parcels them in
 * that order.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

data class FileName(
    val name: String,
    val originName: String,
    val fileWidth: Int = 0,
    val fileHeight: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FileName> {
        override fun createFromParcel(parcel: Parcel): FileName {
            return FileName(
                name = parcel.readString()!!,
                originName = parcel.readString()!!,
                fileWidth = parcel.readInt(),
                fileHeight = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FileName?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rebuilds an instance with all four fields unchanged; this overload takes no arguments and
     * sits beside the copy that the data class generates.
     */
    fun copy(): FileName {
        return FileName(name, originName, fileWidth, fileHeight)
    }

    /**
     * The order name, originName, fileWidth, fileHeight must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(originName)
        dest.writeInt(fileWidth)
        dest.writeInt(fileHeight)
    }

    override fun describeContents(): Int {
        return 0
    }
}
