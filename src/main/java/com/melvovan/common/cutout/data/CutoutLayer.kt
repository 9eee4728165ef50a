/*
 * Mutable description of one layer in a cutout composition: its bitmap, size, position, stacking
 * order, colour adjustments, rotation and optional shadow, passed between components as a
 * Parcelable. writeToParcel and createFromParcel must match exactly. Every field is written and
 * read in constructor order, booleans travel as 1/0 ints, and the shadow travels as a presence
 * flag followed by its own fields.
 */
package com.melvovan.common.cutout.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class CutoutLayer(
    val layerType: String,
    var layerBitmap: Bitmap,
    val name: String,
    var layerWidth: Int,
    var layerHeight: Int,
    var layerX: Float = 0f,
    var layerY: Float = 0f,
    var layerZ: Int = 0,
    var brightness: Int = 0,
    var saturation: Int = 0,
    var canReplace: Boolean = false,
    var layerColor: String? = null,
    var isTemplateBg: Boolean = false,
    var degree: Float = 0f,
    val shadowParams: ShadowParams? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layerType)
        // The bitmap is written into the parcel itself, so the parcel grows with the bitmap's
        // size.
        parcel.writeParcelable(layerBitmap, flags)
        parcel.writeString(name)
        parcel.writeInt(layerWidth)
        parcel.writeInt(layerHeight)
        parcel.writeFloat(layerX)
        parcel.writeFloat(layerY)
        parcel.writeInt(layerZ)
        parcel.writeInt(brightness)
        parcel.writeInt(saturation)
        // Booleans are written as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (canReplace) 1 else 0)
        parcel.writeString(layerColor)
        parcel.writeInt(if (isTemplateBg) 1 else 0)
        parcel.writeFloat(degree)
        // A leading 1 means ShadowParams fields follow inline, and 0 means null. The reader checks
        // the same flag before calling ShadowParams.CREATOR.
        if (shadowParams != null) {
            parcel.writeInt(1)
            shadowParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CutoutLayer> {
            override fun createFromParcel(parcel: Parcel): CutoutLayer {
                // Arguments are positional in constructor order. layerType, layerBitmap and name
                // must be non-null; a null read for any of them throws at the !! check.
                return CutoutLayer(
                    parcel.readString()!!,
                    parcel.readParcelable(CutoutLayer::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    if (parcel.readInt() != 0) ShadowParams.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CutoutLayer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
