/*
 * Describes a template layer that Gson fills from JSON keys and Android passes through Parcels,
 * and turns it into a CutoutLayer for editing. toCutoutLayer decodes an image file and picks a
 * background or cutout type from classTypeName. For cutouts it also writes a PNG copy to the app
 * cache to use as the cover image. writeToParcel and CREATOR write and read the fields in one
 * fixed order, so the two must change together.
 */
package com.melvovan.drararix.module.cutout.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ShadowParams
import appcontext.AppContextHolder
import app.cutout3.CutoutHelper
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

data class Material(
    @SerializedName("canReplace")
    val canReplace: Boolean,
    @SerializedName("classTypeName")
    val classTypeName: String,
    @SerializedName("layerIndex")
    val layerIndex: Int = 0,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("mediaInfo")
    val mediaInfo: MediaInfo,
    @SerializedName("visibleParams")
    val visibleParams: VisibleParams,
    @SerializedName("shadowParams")
    val shadowParams: ShadowParams? = null
) : Parcelable {

    /**
     * Returns null for a null or empty path, or when imagePath does not decode to a bitmap, which
     * objectPath requires.
     */
    fun toCutoutLayer(imagePath: String?): CutoutLayer? {
        if (imagePath.isNullOrEmpty()) return null
        val bitmap = BitmapFactory.decodeFile(imagePath)
        // Only the exact name "CanvasBg" gives a background; any other value, including one that
        // differs only in case, gives a cutout.
        val type = if (classTypeName == "CanvasBg") "background" else "cutout"
        var path: String? = null
        if (type == "cutout") {
            // A cover file is made only for cutouts whose image decoded, so backgrounds always get
            // a null coverImagePath.
            val context: Context = AppContextHolder.holder.getContextHolder().getContext()
            if (bitmap != null) {
                try {
                    // The random UUID name means each call writes a new file under
                    // cacheDir/cutout, so converting the same image twice leaves two copies.
                    val cacheFile =
                            File(context.cacheDir.absolutePath + File.separator + "cutout", UUID.randomUUID().toString() + ".png")
                    val parentFile = cacheFile.parentFile
                    // This is true only when a parent exists and is missing on disk; a null parent
                    // skips mkdirs.
                    if (parentFile?.exists() == false) {
                        cacheFile.parentFile?.mkdirs()
                    }
                    FileOutputStream(cacheFile).use {
                        bitmap.compress(
                                Bitmap.CompressFormat.PNG, 100, it
                        )
                    }
                    path = cacheFile.absolutePath
                } catch (e: Exception) {
                    // A write failure is only printed, so path stays null and the layer is still
                    // returned without a cover image.
                    e.printStackTrace()
                }
            }
        }
        CutoutHelper.Companion.getInstance()
        return CutoutLayer(
                objectKey = UUID.randomUUID().toString(),
                objectType = type,
                objectPath = bitmap ?: return null,
                cutoutPath = mediaInfo.cutoutPath,
                imageWidth = mediaInfo.w,
                imageHeight = mediaInfo.h,
                centerPosX = visibleParams.area.x,
                centerPosY = visibleParams.area.y,
                layerIndex = layerIndex,
                canReplace = canReplace,
                shadowParams = CutoutHelper.copyShadowParams(shadowParams),
                coverImagePath = path
        )
    }

    companion object CREATOR : Parcelable.Creator<Material> {
        override fun createFromParcel(parcel: Parcel): Material {
            return Material(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                MediaInfo.CREATOR.createFromParcel(parcel),
                VisibleParams.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<ShadowParams?>(Material::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Material?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (canReplace) 1 else 0)
            writeString(classTypeName)
            writeInt(layerIndex)
            writeInt(if (locked) 1 else 0)
            mediaInfo.writeToParcel(parcel, flags)
            visibleParams.writeToParcel(parcel, flags)
            writeParcelable(shadowParams, flags)
        }
    }

    override fun describeContents() = 0

}
