/*
 * Carries a crop rectangle as four ints and implements Parcelable by hand, so it can be put into a
 * Bundle or Intent.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The crop of a layer's source picture, in source pixels.
 */
data class CropInfo(
    val cropX: Int,
    val cropY: Int,
    val width: Int,
    val height: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cropX)
        dest.writeInt(cropY)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CropInfo> {
        override fun createFromParcel(parcel: Parcel): CropInfo {
            // Reads must follow the order writeToParcel uses: x, y, width, height; swapping any
            // two would mix up the values silently.
            return CropInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CropInfo?> {
            return arrayOfNulls(size)
        }
    }
}
