/*
 * Holds the settings for one watermark: mode, tiling, opacity, scale, size, spacing, angle,
 * interleaving, an optional image or text, a colour and an optional matrix for the untiled case.
 * It moves these settings across Android Parcels. writeToParcel and
 * WatermarkInfoCreator.createFromParcel must keep the same field order, because a Parcel stores no
 * field names. equals, hashCode and copy treat the float array by content, while the bitmap is
 * compared with its own equals and shared between copies.
 */
package com.melvovan.drararix.module.cutout.data

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

/**
 * Size defaults to 20 density units times the system display density plus 0.5 and stays a Float,
 * so a density of 3.0 gives 60.5.
 */
data class WatermarkInfo(
    val id: Int = -1,
    val mode: Int,
    val isTiled: Boolean,
    val opacity: Int = 60,
    val watermarkScale: Float = 0.286f,
    val watermarkSize: Float = (20 * Resources.getSystem().displayMetrics.density + 0.5f),
    val watermarkSpacing: Float = 0.333f,
    val watermarkAngle: Float = 0f,
    val watermarkInterLeaving: Float = 0f,
    val watermarkBitmap: Bitmap? = null,
    val watermarkText: String? = null,
    val textColor: Int = Color.BLACK,
    val unTiledWatermarkMatrix: FloatArray? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write here must line up one-for-one, in order, with a read in createFromParcel.
        dest.writeInt(id)
        dest.writeInt(mode)
        // The Boolean travels as an int; the reader takes any non-zero value as true.
        dest.writeInt(if (isTiled) 1 else 0)
        dest.writeInt(opacity)
        dest.writeFloat(watermarkScale)
        dest.writeFloat(watermarkSize)
        dest.writeFloat(watermarkSpacing)
        dest.writeFloat(watermarkAngle)
        dest.writeFloat(watermarkInterLeaving)
        // The bitmap may be null and is written with the caller's flags passed through.
        dest.writeParcelable(watermarkBitmap, flags)
        dest.writeString(watermarkText)
        dest.writeInt(textColor)
        // A null matrix is written as null and comes back as null from createFloatArray.
        dest.writeFloatArray(unTiledWatermarkMatrix)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The matrix is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WatermarkInfo
        if (id != other.id) return false
        if (mode != other.mode) return false
        if (isTiled != other.isTiled) return false
        if (opacity != other.opacity) return false
        if (watermarkScale != other.watermarkScale) return false
        if (watermarkSize != other.watermarkSize) return false
        if (watermarkSpacing != other.watermarkSpacing) return false
        if (watermarkAngle != other.watermarkAngle) return false
        if (watermarkInterLeaving != other.watermarkInterLeaving) return false
        if (watermarkBitmap != other.watermarkBitmap) return false
        if (watermarkText != other.watermarkText) return false
        if (textColor != other.textColor) return false
        // Two null matrices count as equal, one null and one set do not, and two set matrices are
        // compared element by element.
        if (unTiledWatermarkMatrix != null) {
            if (other.unTiledWatermarkMatrix == null) return false
            if (!unTiledWatermarkMatrix.contentEquals(other.unTiledWatermarkMatrix)) return false
        } else if (other.unTiledWatermarkMatrix != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order as in equals, using the usual multiply-by-31 step.
        var result = id
        result = 31 * result + mode
        result = 31 * result + isTiled.hashCode()
        result = 31 * result + opacity
        result = 31 * result + watermarkScale.hashCode()
        result = 31 * result + watermarkSize.hashCode()
        result = 31 * result + watermarkSpacing.hashCode()
        result = 31 * result + watermarkAngle.hashCode()
        result = 31 * result + watermarkInterLeaving.hashCode()
        result = 31 * result + (watermarkBitmap?.hashCode() ?: 0)
        result = 31 * result + (watermarkText?.hashCode() ?: 0)
        result = 31 * result + textColor
        // Hashing the matrix by content keeps this in step with equals; a null matrix adds 0.
        result = 31 * result + (unTiledWatermarkMatrix?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the matrix elements, or "null" when there is none.
        return "WatermarkInfo(id=" + id + ", mode=" + mode + ", isTiled=" + isTiled + ", opacity=" + opacity +
            ", watermarkScale=" + watermarkScale + ", watermarkSize=" + watermarkSize + ", watermarkSpacing=" +
            watermarkSpacing + ", watermarkAngle=" + watermarkAngle + ", watermarkInterLeaving=" +
            watermarkInterLeaving + ", watermarkBitmap=" + watermarkBitmap + ", watermarkText=" + watermarkText +
            ", textColor=" + textColor + ", unTiledWatermarkMatrix=" + Arrays.toString(unTiledWatermarkMatrix) +
            ")"
    }

    /**
     * Only the matrix is duplicated, so edits to the new array leave this object unchanged; the
     * bitmap and text are the same references.
     */
    fun copy(): WatermarkInfo {
        return WatermarkInfo(
            id,
            mode,
            isTiled,
            opacity,
            watermarkScale,
            watermarkSize,
            watermarkSpacing,
            watermarkAngle,
            watermarkInterLeaving,
            watermarkBitmap,
            watermarkText,
            textColor,
            unTiledWatermarkMatrix?.copyOf()
        )
    }

    class WatermarkInfoCreator : Parcelable.Creator<WatermarkInfo>{
        override fun createFromParcel(parcel: Parcel): WatermarkInfo {
            // Reads follow the write order; the Bitmap is loaded through WatermarkInfo's class
            // loader.
            return WatermarkInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readParcelable<Bitmap>(WatermarkInfo::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                parcel.createFloatArray()
            )
        }

        override fun newArray(size: Int): Array<WatermarkInfo?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size = size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkInfo> = WatermarkInfoCreator()
    }
}
