/*
 * Holds one editable layer of a cutout composition: its bitmap, position, a type string and
 * optional nested settings for text, crop, watermark, cutout and outline. The boolean predicates
 * combine layerType with watermarkInfo to choose how a layer is treated. Three copy overloads
 * build new layers when a layer is duplicated or when an edit replaces its bitmap, and
 * toLayerRecord turns the layer plus the caller's view state into a LayerRecord, caching the
 * bitmap through BitmapCacheHelper on the way. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, because the parcel stores values by position only.
 */
package com.melvovan.drararix.module.cutout.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.bitmap.BitmapCacheHelper
import app.cutout4.LayerRecord
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.common.cutout.data.ShadowParams

/**
 * As a data class, equals, hashCode and the generated copy cover every constructor parameter,
 * including the mutable bitmap and all var fields, so two layers stop being equal as soon as one
 * is edited in place. A call such as copy("id") resolves to the hand-written copy(layerId: String)
 * below rather than the generated copy, because Kotlin prefers a candidate that needs no default
 * arguments.
 */
data class CutoutLayer(
    val layerId: String,
    val layerType: String,
    var layerBitmap: Bitmap,
    val name: String,
    var layerWidth: Int,
    var layerHeight: Int,
    var layerX: Float = 0f,
    var layerY: Float = 0f,
    var layerZ: Int = 0,
    var canReplace: Boolean = false,
    var layerColor: String? = null,
    var isTemplateBg: Boolean = false,
    var degree: Float = 0F,
    var fitXY: Boolean = false,
    var shadowParams: ShadowParams? = null,
    var srcImageCachePath: String? = null,
    var maskCachePath: String? = null,
    var isTemplateLayer: Boolean = false,
    var cutoutCachePath: String? = null,
    var textInfo: TextInfo? = null,
    var layerCachePath: String? = null,
    var isOriginImage: Boolean = false,
    var retouchImageCachePath: String? = null,
    var cropInfo: CropInfo? = null,
    var imageUri: Uri? = null,
    var watermarkInfo: WatermarkInfo? = null,
    var filterInfo: FilterInfo = FilterInfo(),
    var isLightOn: Boolean = false,
    var cutoutInfo: CutoutInfo? = null,
    var outlineInfo: OutlineInfo? = null,
    var isAIGenerateImage: Boolean = false
) : Parcelable {

    /**
     * A retouched image takes priority over the cutout image: with both paths set the retouch path
     * is returned, with only cutoutCachePath set that one is returned, and with neither set the
     * result is null.
     */
    fun getLayerImageCachePath(): String? {
        return retouchImageCachePath ?: cutoutCachePath
    }

    // Watermark mode 0 is text, mode 1 is image.
    fun isSingleTextMode(): Boolean {
        // Every "text" layer counts, while a watermark counts only when it is in text mode and not
        // tiled. A watermark with null watermarkInfo gives null for isTiled, which is not equal to
        // false, so it returns false.
        return layerType == "text" ||
                (layerType == "watermark" &&
                        watermarkInfo?.mode == 0
                        && watermarkInfo?.isTiled == false)
    }

    /**
     * A null watermarkInfo makes both comparisons fail, so a watermark layer without settings
     * matches none of the watermark predicates.
     */
    fun isSingleImageWatermarkMode(): Boolean {
        return layerType == "watermark" &&
                watermarkInfo?.mode == 1
                && watermarkInfo?.isTiled == false
    }

    /**
     * Tiled counterpart of isSingleImageWatermarkMode; the two checks are the same apart from the
     * isTiled value.
     */
    fun isImageWatermarkTileMode(): Boolean {
        return layerType == "watermark" &&
                watermarkInfo?.isTiled == true
                && watermarkInfo?.mode == 1
    }

    /**
     * Unlike isSingleTextMode, a plain "text" layer returns false here, and a tiled text watermark
     * returns true.
     */
    fun isTextMode(): Boolean {
        return layerType == "watermark" &&
                (watermarkInfo?.mode == 0)
    }

    /**
     * Does not look at mode, so tiled text watermarks and tiled image watermarks both return true.
     */
    fun isWatermarkTileMode(): Boolean {
        return (layerType == "watermark" &&
                watermarkInfo?.isTiled == true)
    }

    /**
     * Matches exactly three type strings; any other value, "text" included, returns false.
     */
    fun isOutlineLayerType(): Boolean {
        return layerType == "cutout" || layerType == "watermark" || layerType == "image"
    }

    /**
     * The layer's picture before its colour adjustments: the cut-out picture it was made from,
     * else its bitmap.
     */
    fun getOriginalBitmap(context: Context): Bitmap {
        // The picture is loaded again from cutoutCachePath through the shared BitmapCacheHelper
        // instance; when the load gives back null, the current layerBitmap is returned instead.
        return BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), cutoutCachePath) ?: layerBitmap
    }

    fun toLayerRecord(
        imageMatrix: Matrix,
        isHorizontalMirror: Boolean,
        isVerticalMirror: Boolean,
        layerBgViewWidth: Float,
        layerBgViewHeight: Float
    ): LayerRecord {
        // Arguments are passed by position, so their order must match the LayerRecord constructor
        // exactly. The mirror flags and the background view size come from the caller rather than
        // from the layer. Matrix(imageMatrix) makes a new matrix, so later changes to the caller's
        // matrix do not reach the record, and the nested settings go through their own copy()
        // calls.
        return LayerRecord(
            layerId,
            layerType,
            // Only layers without a solid colour cache their bitmap
            if (layerColor.isNullOrEmpty())
                BitmapCacheHelper.cacheBitmap(
                    BitmapCacheHelper.getInstance(),
                    layerBitmap,
                    false
                ) else "",
            name,
            layerWidth,
            layerHeight,
            layerX,
            layerY,
            layerZ,
            canReplace,
            layerColor,
            Matrix(imageMatrix),
            isHorizontalMirror,
            isVerticalMirror,
            isTemplateBg,
            layerBgViewWidth,
            layerBgViewHeight,
            shadowParams?.copy(),
            srcImageCachePath,
            maskCachePath,
            isTemplateLayer,
            cutoutCachePath,
            textInfo?.copy(),
            isOriginImage,
            retouchImageCachePath,
            cropInfo?.copy(),
            imageUri,
            watermarkInfo?.copy(),
            filterInfo.copy(),
            isLightOn,
            cutoutInfo?.copy(),
            outlineInfo?.copy(),
            isAIGenerateImage
        )
    }

    /**
     * Keeps every field and changes only the id. The new layer refers to the same Bitmap object as
     * this one, so recycling or drawing into the bitmap affects both layers, while the nested
     * settings go through their own copy() calls.
     */
    fun copy(layerId: String): CutoutLayer {
        return CutoutLayer(
            layerId,
            layerType,
            layerBitmap,
            name,
            layerWidth,
            layerHeight,
            layerX,
            layerY,
            layerZ,
            canReplace,
            layerColor,
            isTemplateBg,
            degree,
            fitXY,
            shadowParams?.copy(),
            srcImageCachePath,
            maskCachePath,
            isTemplateLayer,
            cutoutCachePath,
            textInfo?.copy(),
            layerCachePath,
            isOriginImage,
            retouchImageCachePath,
            cropInfo?.copy(),
            imageUri,
            watermarkInfo?.copy(),
            filterInfo.copy(),
            isLightOn,
            cutoutInfo?.copy(),
            outlineInfo?.copy(),
            isAIGenerateImage
        )
    }

    /**
     * Used after an edit produces a new bitmap: a null bitmap gives null, and width and height
     * come from the new bitmap, so a 300 by 200 result sets layerWidth 300 and layerHeight 200.
     * canReplace and isTemplateLayer are always reset to false. shadowParams, filterInfo and
     * cutoutInfo are stored as given, without copy(), so the caller's objects end up shared with
     * the new layer.
     */
    fun copy(
        layerType: String,
        bitmap: Bitmap?,
        layerX: Float,
        layerY: Float,
        shadowParams: ShadowParams?,
        srcImageCachePath: String?,
        maskCachePath: String?,
        cutoutCachePath: String?,
        imageUri: Uri?,
        filterInfo: FilterInfo,
        cutoutInfo: CutoutInfo
    ): CutoutLayer? {
        return if (bitmap == null) null else CutoutLayer(
            layerId,
            layerType,
            bitmap,
            name,
            bitmap.width,
            bitmap.height,
            layerX,
            layerY,
            layerZ,
            false,
            layerColor,
            isTemplateBg,
            degree,
            fitXY,
            shadowParams,
            srcImageCachePath,
            maskCachePath,
            false,
            cutoutCachePath,
            textInfo?.copy(),
            layerCachePath,
            isOriginImage,
            retouchImageCachePath,
            cropInfo?.copy(),
            imageUri,
            watermarkInfo?.copy(),
            filterInfo,
            isLightOn,
            cutoutInfo,
            outlineInfo?.copy(),
            isAIGenerateImage
        )
    }

    // Int.MIN_VALUE for x or y keeps the current position on that axis.
    fun copy(bitmap: Bitmap?, maskCachePath: String?, cutoutCachePath: String?, x: Int, y: Int, rect: Rect?): CutoutLayer? {
        // Example: x = Int.MIN_VALUE and y = 40 keep layerX unchanged and set layerY to 40f. Size
        // again follows the new bitmap, and rect is passed only to cutoutInfo.copy, so it is
        // ignored when cutoutInfo is null.
        return if (bitmap == null) null else CutoutLayer(
            layerId,
            layerType,
            bitmap,
            name,
            bitmap.width,
            bitmap.height,
            if (x == Int.MIN_VALUE) layerX else x.toFloat(),
            if (y == Int.MIN_VALUE) layerY else y.toFloat(),
            layerZ,
            canReplace,
            layerColor,
            isTemplateBg,
            degree,
            fitXY,
            shadowParams?.copy(),
            srcImageCachePath,
            maskCachePath,
            isTemplateLayer,
            cutoutCachePath,
            textInfo?.copy(),
            layerCachePath,
            isOriginImage,
            retouchImageCachePath,
            cropInfo?.copy(),
            imageUri,
            watermarkInfo?.copy(),
            filterInfo.copy(),
            isLightOn,
            cutoutInfo?.copy(rect),
            outlineInfo?.copy(),
            isAIGenerateImage
        )
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0. Bitmap, ShadowParams, Uri and FilterInfo go through
     * writeParcelable, which records null by itself, while the nested info types write a presence
     * flag first and then write themselves directly. Any field added or moved here must be added
     * or moved at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(layerId)
        dest.writeString(layerType)
        dest.writeParcelable(layerBitmap, flags)
        dest.writeString(name)
        dest.writeInt(layerWidth)
        dest.writeInt(layerHeight)
        dest.writeFloat(layerX)
        dest.writeFloat(layerY)
        dest.writeInt(layerZ)
        dest.writeInt(if (canReplace) 1 else 0)
        dest.writeString(layerColor)
        dest.writeInt(if (isTemplateBg) 1 else 0)
        dest.writeFloat(degree)
        dest.writeInt(if (fitXY) 1 else 0)
        dest.writeParcelable(shadowParams, flags)
        dest.writeString(srcImageCachePath)
        dest.writeString(maskCachePath)
        dest.writeInt(if (isTemplateLayer) 1 else 0)
        dest.writeString(cutoutCachePath)
        // The 1 or 0 flag tells createFromParcel whether TextInfo data follows; the same pattern
        // is used for cropInfo, watermarkInfo, cutoutInfo and outlineInfo.
        textInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(layerCachePath)
        dest.writeInt(if (isOriginImage) 1 else 0)
        dest.writeString(retouchImageCachePath)
        cropInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeParcelable(imageUri, flags)
        watermarkInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        // filterInfo cannot be null, and the reader below relies on that with !!.
        dest.writeParcelable(filterInfo, flags)

        dest.writeInt(if (isLightOn) 1 else 0)
        cutoutInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        outlineInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isAIGenerateImage) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<CutoutLayer> {
        override fun createFromParcel(parcel: Parcel): CutoutLayer {
            // The id, type, bitmap and name are required; if the parcel holds null for any of
            // them, !! throws a NullPointerException and no layer is built.
            val layerId = parcel.readString()!!
            val layerType = parcel.readString()!!
            val layerBitmap = parcel.readParcelable<Bitmap>(CutoutLayer::class.java.classLoader)!!
            val name = parcel.readString()!!
            val layerWidth = parcel.readInt()
            val layerHeight = parcel.readInt()
            val layerX = parcel.readFloat()
            val layerY = parcel.readFloat()
            val layerZ = parcel.readInt()
            // Any nonzero int reads as true, which matches the 1 and 0 written by writeToParcel.
            val canReplace = parcel.readInt() != 0
            val layerColor = parcel.readString()
            val isTemplateBg = parcel.readInt() != 0
            val degree = parcel.readFloat()
            val fitXY = parcel.readInt() != 0
            val shadowParams = parcel.readParcelable<ShadowParams>(CutoutLayer::class.java.classLoader)
            val srcImageCachePath = parcel.readString()
            val maskCachePath = parcel.readString()
            val isTemplateLayer = parcel.readInt() != 0
            val cutoutCachePath = parcel.readString()
            // The flag is read before the body, so the reads stay in step with the writes; reading
            // the flag for a field that was never written would shift every later value.
            val textInfo = if (parcel.readInt() == 0) null else TextInfo.CREATOR.createFromParcel(parcel)
            val layerCachePath = parcel.readString()
            val isOriginImage = parcel.readInt() != 0
            val retouchImageCachePath = parcel.readString()
            val cropInfo = if (parcel.readInt() == 0) null else CropInfo.CREATOR.createFromParcel(parcel)
            val imageUri = parcel.readParcelable<Uri>(CutoutLayer::class.java.classLoader)
            val watermarkInfo = if (parcel.readInt() == 0) null else WatermarkInfo.CREATOR.createFromParcel(parcel)
            // FilterInfo is read with the class loader of CutoutLayer and must be present, as it
            // is non-null in the constructor.
            val filterInfo = parcel.readParcelable<FilterInfo>(CutoutLayer::class.java.classLoader)!!
            val isLightOn = parcel.readInt() != 0
            val cutoutInfo = if (parcel.readInt() == 0) null else CutoutInfo.CREATOR.createFromParcel(parcel)
            val outlineInfo = if (parcel.readInt() == 0) null else OutlineInfo.CREATOR.createFromParcel(parcel)
            val isAIGenerateImage = parcel.readInt() != 0
            return CutoutLayer(
                layerId,
                layerType,
                layerBitmap,
                name,
                layerWidth,
                layerHeight,
                layerX,
                layerY,
                layerZ,
                canReplace,
                layerColor,
                isTemplateBg,
                degree,
                fitXY,
                shadowParams,
                srcImageCachePath,
                maskCachePath,
                isTemplateLayer,
                cutoutCachePath,
                textInfo,
                layerCachePath,
                isOriginImage,
                retouchImageCachePath,
                cropInfo,
                imageUri,
                watermarkInfo,
                filterInfo,
                isLightOn,
                cutoutInfo,
                outlineInfo,
                isAIGenerateImage
            )
        }

        /**
         * Gives an array whose slots are all null, to be filled by the Parcel reader.
         */
        override fun newArray(size: Int): Array<CutoutLayer?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // The bitmap appears through Bitmap's own toString, so the text shows an object reference
        // and no pixel data.
        return "CutoutLayer(layerId='$layerId', layerType='$layerType', layerBitmap=$layerBitmap, name='$name', layerWidth=$layerWidth, layerHeight=$layerHeight, layerX=$layerX, layerY=$layerY, layerZ=$layerZ, canReplace=$canReplace, layerColor=$layerColor, isTemplateBg=$isTemplateBg, degree=$degree, fitXY=$fitXY, shadowParams=$shadowParams, srcImageCachePath=$srcImageCachePath, maskCachePath=$maskCachePath, isTemplateLayer=$isTemplateLayer, cutoutCachePath=$cutoutCachePath, textInfo=$textInfo, , watermarkInfo=$watermarkInfo, filterInfo=$filterInfo)"
    }

}
