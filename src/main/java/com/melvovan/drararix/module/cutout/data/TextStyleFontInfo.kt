/*
 * Holds one text style (colors, stroke, text, font asset, size, background and layer-background
 * color pairs, style indexes) as an immutable value that can travel through a Parcel.
 * writeToParcel writes the fields in one fixed order, and the nested creator reads them back in
 * that same order to rebuild the object. Booleans are written as ints, and CREATOR exposes the
 * creator to the Parcel framework.
 */
package com.melvovan.drararix.module.cutout.data

import android.content.res.Resources
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * Default textSize depends on the device density, for example 2.75 × 16 + 0.5 = 44.5, truncated to
 * 44 px.
 */
data class TextStyleFontInfo(
    val textColor: Int = Color.BLACK,
    val textStrokeColor: Int = Int.MIN_VALUE,
    val textStrokeWidth: Float = 0f,
    val text: String = "DraraRix",
    val assetsFont: String? = null,
    val showBorder: Boolean = false,
    val styleFontType: Int = 0,
    // 16dp converted to pixels, rounded
    val textSize: Int = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt(),
    val isFontAdjustBaseline: Boolean = false,
    val isTransparentBackground: Boolean = true,
    val textBackgroundColor: Int = Int.MIN_VALUE,
    val textBackgroundEndColor: Int = Int.MIN_VALUE,
    val textLayerBackgroundColor: Int = Int.MIN_VALUE,
    val textLayerBackgroundEndColor: Int = Int.MIN_VALUE,
    val styleFontIndex: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly, because Parcel stores values by
     * position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(textColor)
            writeInt(textStrokeColor)
            writeFloat(textStrokeWidth)
            writeString(text)
            writeString(assetsFont)
            // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (showBorder) 1 else 0)
            writeInt(styleFontType)
            writeInt(textSize)
            writeInt(if (isFontAdjustBaseline) 1 else 0)
            writeInt(if (isTransparentBackground) 1 else 0)
            writeInt(textBackgroundColor)
            writeInt(textBackgroundEndColor)
            writeInt(textLayerBackgroundColor)
            writeInt(textLayerBackgroundEndColor)
            writeInt(styleFontIndex)
        }
    }


    class TextStyleFontInfoCreator : Parcelable.Creator<TextStyleFontInfo> {

        /**
         * Reads each value in the same sequence writeToParcel wrote it, so reordering either side
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): TextStyleFontInfo {
            val textColor = parcel.readInt()
            val textStrokeColor = parcel.readInt()
            val textStrokeWidth = parcel.readFloat()
            // text was written from a non-null String, so the `!!` below holds for parcels from
            // writeToParcel and throws only if a null string is read.
            val text = parcel.readString()
            // assetsFont is nullable and passes through unchanged, null included.
            val assetsFont = parcel.readString()
            val showBorder = parcel.readInt() != 0
            val styleFontType = parcel.readInt()
            val textSize = parcel.readInt()
            val isFontAdjustBaseline = parcel.readInt() != 0
            val isTransparentBackground = parcel.readInt() != 0
            val textBackgroundColor = parcel.readInt()
            val textBackgroundEndColor = parcel.readInt()
            val textLayerBackgroundColor = parcel.readInt()
            val textLayerBackgroundEndColor = parcel.readInt()
            val styleFontIndex = parcel.readInt()
            return TextStyleFontInfo(
                textColor,
                textStrokeColor,
                textStrokeWidth,
                text!!,
                assetsFont,
                showBorder,
                styleFontType,
                textSize,
                isFontAdjustBaseline,
                isTransparentBackground,
                textBackgroundColor,
                textBackgroundEndColor,
                textLayerBackgroundColor,
                textLayerBackgroundEndColor,
                styleFontIndex
            )
        }

        override fun newArray(size: Int): Array<TextStyleFontInfo?> {
            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStyleFontInfo> = TextStyleFontInfoCreator()
    }
}
