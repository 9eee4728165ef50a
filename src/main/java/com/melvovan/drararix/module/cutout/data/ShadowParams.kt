/*
 * Holds a cutout shadow's settings. Gson reads them through the serialized names, and Android
 * components can pass them as a Parcelable; shadowBitmapHash has no serialized name.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShadowParams(
    @SerializedName("blur")
    var blur: Float = 0f,
    @SerializedName("color")
    var color: String = "000000",
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("offsetX")
    var offsetX: Float = 0f,
    @SerializedName("offsetY")
    var offsetY: Float = 0f,
    @SerializedName("opacity")
    var opacity: Float = 0f,
    var shadowBitmapHash: Int = 0
) : Parcelable {

    /**
     * Returns a separate instance with equal field values, so later edits to one leave the other
     * unchanged.
     */
    fun copy(): ShadowParams =
        ShadowParams(blur, color, enabled, offsetX, offsetY, opacity, shadowBitmapHash)

    override fun toString(): String {
        return "ShadowParams(blur=$blur, color='$color', enabled=$enabled, offsetX=$offsetX, offsetY=$offsetY, opacity=$opacity, shadowBitmapHash=$shadowBitmapHash)"
    }

    override fun describeContents() = 0

    /**
     * This write order must match the read order in createFromParcel, with enabled stored as 1 or
     * 0. Changing only one side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeFloat(blur)
        writeString(color)
        writeInt(if (enabled) 1 else 0)
        writeFloat(offsetX)
        writeFloat(offsetY)
        writeFloat(opacity)
        writeInt(shadowBitmapHash)
    }

    companion object CREATOR : Parcelable.Creator<ShadowParams> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! depends on color always being written as non-null; any non-zero int reads
            // back as enabled.
            ShadowParams(
                readFloat(), readString()!!, readInt() != 0, readFloat(),
                readFloat(), readFloat(), readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShadowParams>(size)
    }
}
