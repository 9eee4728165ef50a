package com.melvovan.common.cutout.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Adjustment values of a layer or picture, each the 0..1 value of its slider: the two-way values
 * leave the picture unadjusted at 0.5, sharpen and the beauty values at 0. The write order is the
 * parcel order.
 */
data class FilterInfo(
    val brightness: Float = 0.5f,
    val warmth: Float = 0.5f,
    val contrast: Float = 0.5f,
    val saturation: Float = 0.5f,
    val highlights: Float = 0.5f,
    val shadows: Float = 0.5f,
    val sharpen: Float = 0f,
    val hue: Float = 0.5f,
    val beautyWhite: Float = 0f,
    val beautyDerma: Float = 0f
) : Parcelable {

    fun isDefaultValue(): Boolean {
        return this == FilterInfo()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(brightness)
        dest.writeFloat(warmth)
        dest.writeFloat(contrast)
        dest.writeFloat(saturation)
        dest.writeFloat(highlights)
        dest.writeFloat(shadows)
        dest.writeFloat(sharpen)
        dest.writeFloat(hue)
        dest.writeFloat(beautyWhite)
        dest.writeFloat(beautyDerma)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterInfo> {
        override fun createFromParcel(parcel: Parcel): FilterInfo {
            return FilterInfo(
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<FilterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
