/*
 * Describes an outline: whether it is on, its stroke width in pixels, its colour and its blur
 * radius. These go into a Parcel as int, float, int, float, and createFromParcel reads them back
 * in the same order.
 */
package com.melvovan.drararix.module.cutout.data

import android.content.res.Resources
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * The default width uses the system display density, not a Context's. A density of 3.0 gives 3.0 *
 * 6 + 0.5 = 18.5f, and the value is kept as a Float.
 */
data class OutlineInfo(
    val enable: Boolean,
    // 6dp converted to pixels
    val strokeWidth: Float = Resources.getSystem().displayMetrics.density * 6 + 0.5f,
    val strokeColor: Int = Color.WHITE,
    val blurRadius: Float = 0f,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (enable) 1 else 0)
        dest.writeFloat(strokeWidth)
        dest.writeInt(strokeColor)
        dest.writeFloat(blurRadius)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutlineInfo> {
        override fun createFromParcel(parcel: Parcel): OutlineInfo {
            return OutlineInfo(
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<OutlineInfo?> {
            return arrayOfNulls(size)
        }
    }
}
