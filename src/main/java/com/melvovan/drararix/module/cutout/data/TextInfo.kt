/*
 * Holds one text layer's text, colors, opacity, font, alignment and optional outline and shadow,
 * and lets it travel between Android components as a Parcelable. A Parcel is read back by
 * position, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Any added field must go into both at the same point.
 */
package com.melvovan.drararix.module.cutout.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import com.melvovan.common.cutout.data.ShadowParams

/**
 * As a data class, the generated equals and hashCode use every constructor property, so changing
 * one of the trailing vars changes equality.
 */
data class TextInfo(
    val text: String,
    val textColor: Int,
    val isEditMode: Boolean = false,
    val opacity: Int = 100,
    val assetsFont: String? = null,
    val bgColor: Int = Color.TRANSPARENT,
    val textAlignment: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
    val isFontAdjustBaseline: Boolean = false,

    var textOutline: OutlineInfo? = null,
    var textShadow: ShadowParams? = null,
    var styleIndex: Int = 0,
    var fontIndex: Int = 0,
    var textColorType: Int = 1,
    var bgColorType: Int = 0,
) : Parcelable {

    // Deep copy: outline and shadow are copied as well
    fun copy(): TextInfo {
        return TextInfo(
            text = text,
            textColor = textColor,
            isEditMode = isEditMode,
            opacity = opacity,
            assetsFont = assetsFont,
            bgColor = bgColor,
            textAlignment = textAlignment,
            isFontAdjustBaseline = isFontAdjustBaseline,
            textOutline = textOutline?.copy(),
            textShadow = textShadow?.copy(),
            styleIndex = styleIndex,
            fontIndex = fontIndex,
            textColorType = textColorType,
            bgColorType = bgColorType
        )
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(textColor)
        // Booleans are written as 1 or 0, and the reader turns any nonzero value into true.
        dest.writeInt(if (isEditMode) 1 else 0)
        dest.writeInt(opacity)
        dest.writeString(assetsFont)
        dest.writeInt(bgColor)
        dest.writeInt(textAlignment)
        dest.writeInt(if (isFontAdjustBaseline) 1 else 0)
        // A 0 or 1 flag comes before the outline, so the reader knows whether OutlineInfo data
        // follows. A null outline writes only the 0.
        if (textOutline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            textOutline?.writeToParcel(dest, flags)
        }
        // writeParcelable also records the class, so the read side needs a class loader and passes
        // TextInfo's.
        dest.writeParcelable(textShadow, flags)
        dest.writeInt(styleIndex)
        dest.writeInt(fontIndex)
        dest.writeInt(textColorType)
        dest.writeInt(bgColorType)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextInfo> = object : Parcelable.Creator<TextInfo> {
            override fun createFromParcel(parcel: Parcel): TextInfo {
                // The `!!` on text throws if the parcel holds a null string at that position.
                return TextInfo(
                    text = parcel.readString()!!,
                    textColor = parcel.readInt(),
                    isEditMode = parcel.readInt() != 0,
                    opacity = parcel.readInt(),
                    assetsFont = parcel.readString(),
                    bgColor = parcel.readInt(),
                    textAlignment = parcel.readInt(),
                    isFontAdjustBaseline = parcel.readInt() != 0,
                    textOutline = if (parcel.readInt() == 0) null else OutlineInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    textShadow = parcel.readParcelable(TextInfo::class.java.classLoader),
                    styleIndex = parcel.readInt(),
                    fontIndex = parcel.readInt(),
                    textColorType = parcel.readInt(),
                    bgColorType = parcel.readInt()
                )
            }

            // Parcel uses this to size arrays of TextInfo, which start filled with nulls.
            override fun newArray(size: Int) = arrayOfNulls<TextInfo>(size)
        }
    }
}
