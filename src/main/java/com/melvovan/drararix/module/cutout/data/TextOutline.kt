/*
 * Holds whether text gets an outline, plus its stroke width and color, and passes them through a
 * Parcel in one fixed field order.
 */
package com.melvovan.drararix.module.cutout.data

import android.content.res.Resources
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * The default width is 6 times the system display density plus 0.5; a density of 2.0 gives 12.5.
 */
data class TextOutline(
    val enable: Boolean,
    val strokeWidth: Float = 6f * Resources.getSystem().displayMetrics.density + 0.5f,
    val strokeColor: Int = Color.WHITE,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TextOutline> {
        /**
         * Reads in the order writeToParcel writes: the flag as an int where nonzero means true,
         * then the width, then the color.
         */
        override fun createFromParcel(parcel: Parcel): TextOutline {
            return TextOutline(
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TextOutline?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        dest.writeFloat(strokeWidth)
        dest.writeInt(strokeColor)
    }
}
