/*
 * Holds one drop shadow's settings as a mutable value that Gson can fill from JSON keys and
 * Android can pass between components as a Parcelable. Callers change the main fields together
 * through update, or take an independent instance with copy. writeToParcel and ParcelCreator must
 * handle all twelve fields in constructor order, because a Parcel carries no field names.
 */
package com.melvovan.common.cutout.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * With every default the shadow is disabled, with zero blur, opacity, offsets and relative sizes.
 */
data class ShadowParams(
    @SerializedName("blur") var blur: Float = 0f,
    @SerializedName("color") var color: String = "000000" ,
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("translateX") var translateX: Float = 0f,
    @SerializedName("translateY") var translateY: Float = 0f,
    @SerializedName("opacity") var opacity: Float = 0f,
    var isFlipHorizontal: Boolean = false,
    var isFlipVertical: Boolean = false,
    @SerializedName("offsetX") var offsetX: Float = 0f,
    @SerializedName("offsetY") var offsetY: Float = 0f,
    @SerializedName("relativeXSize") var relativeXSize: Float = 0f,
    @SerializedName("relativeYSize") var relativeYSize: Float = 0f,
): Parcelable {
    /**
     * Only eight fields are assigned here; the two flip flags and both relative sizes keep
     * whatever values they already had.
     */
    fun update(blur: Float,
               color: String,
               enabled: Boolean,
               offsetX: Float,
               offsetY: Float,
               translateX: Float,
               translateY: Float,
               opacity: Float) {
        this.blur = blur
        this.color = color
        this.enabled = enabled
        this.translateX = translateX
        this.translateY = translateY
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.opacity = opacity
    }

    /**
     * Arguments are positional in constructor order, and most are Float, so a reordered
     * constructor would still compile but silently swap values.
     */
    fun copy(): ShadowParams {
        return ShadowParams(blur, color, enabled, translateX, translateY, opacity,
            isFlipHorizontal, isFlipVertical, offsetX, offsetY, relativeXSize, relativeYSize
            )
    }

    // The "offsetX"/"offsetY" labels print the translate values
    override fun toString(): String {
        return "ShadowParams(blur=$blur, color='$color', enabled=$enabled, offsetX=$translateX, offsetY=$translateY, opacity=$opacity, isFlipHorizontal=$isFlipHorizontal, isFlipVertical=$isFlipVertical)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as ints, 1 or 0. The read order in createFromParcel must match this
     * write order exactly, or every later value shifts into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(blur)
        dest.writeString(color)
        dest.writeInt(if (enabled) { 1} else {0})
        dest.writeFloat(translateX)
        dest.writeFloat(translateY)
        dest.writeFloat(opacity)
        dest.writeInt(if (isFlipHorizontal) { 1} else {0})
        dest.writeInt(if (isFlipVertical) { 1} else {0})
        dest.writeFloat(offsetX)
        dest.writeFloat(offsetY)
        dest.writeFloat(relativeXSize)
        dest.writeFloat(relativeYSize)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShadowParams> = ParcelCreator()
    }
    class ParcelCreator : Parcelable.Creator<ShadowParams> {
        override fun createFromParcel(parcel: Parcel): ShadowParams {
            val blur = parcel.readFloat()
            // The !! throws if a null string was read; writeToParcel never writes null here
            // because color is non-null.
            val color = parcel.readString()!!
            // Any nonzero int reads back as true, matching the 1 written for true.
            val enabled = parcel.readInt() != 0
            val translateX = parcel.readFloat()
            val translateY = parcel.readFloat()
            val opacity = parcel.readFloat()
            val isFlipHorizontal = parcel.readInt() != 0
            val isFlipVertical = parcel.readInt() != 0
            val offsetX = parcel.readFloat()
            val offsetY = parcel.readFloat()
            val relativeXSize = parcel.readFloat()
            val relativeYSize = parcel.readFloat()
            return ShadowParams(blur, color, enabled, translateX, translateY, opacity,
                isFlipHorizontal, isFlipVertical, offsetX, offsetY, relativeXSize, relativeYSize
                )
        }

        /**
         * The slots start as null until the caller fills them.
         */
        override fun newArray(size: Int): Array<ShadowParams?> {
            return arrayOfNulls(size)
        }
    }
}
