/*
 * Holds a snapshot of one layer's settings and rebuilds an on-screen renderer from it.
 * createLayerView gets the pixels in one of two ways: from the bitmap cache by bitmapReference, or
 * by filling a new bitmap with layerColor. It wraps those pixels with the stored fields in a
 * CutoutLayer and hands that to a LayerRenderer whose matrices are restored from imageMatrix.
 * equals and hashCode cover every constructor field, so records taken from identical layer states
 * compare equal.
 */
package app.cutout4

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import app.bitmap.BitmapCacheHelper
import app.cutout.layer.LayerRenderer
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.CropInfo
import com.melvovan.drararix.module.cutout.data.CutoutInfo
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.WatermarkInfo
import com.melvovan.drararix.module.cutout.view.cutout.AbstractCutoutView

/**
 * 图层记录
 */
class LayerRecord(
    val layerId: String,
    val layerType: String,
    val bitmapReference: String?,
    val name: String,
    val layerWidth: Int,
    val layerHeight: Int,
    val layerX: Float,
    val layerY: Float,
    val layerZ: Int,
    val canReplace: Boolean,
    val layerColor: String?,
    val imageMatrix: Matrix,
    val isSelectedLayer: Boolean,
    var showBorder: Boolean,
    val isTemplateBg: Boolean,
    val dx: Float,
    val dy: Float,
    val shadowParams: ShadowParams?,
    val textContent: String?,
    val fontName: String?,
    val isTextVertical: Boolean,
    val textColor: String?,
    val textInfo: TextInfo?,
    var isLocked: Boolean,
    val maskName:String?,
    val cropInfo: CropInfo?,
    val imageUri: Uri?,
    val watermarkInfo: WatermarkInfo?,
    val filterInfo: FilterInfo,
    val isFlipped: Boolean,
    val cutoutInfo: CutoutInfo?,
    val outlineInfo: OutlineInfo?,
    val isLayerVisible: Boolean
) {

    /**
     * Returns null only when no color is set and the cache gives no bitmap for bitmapReference;
     * otherwise the renderer is fully set up before it is returned. rectF sizes the shadow and
     * goes to the renderer. The isTemplateBg parameter goes to the renderer, while the CutoutLayer
     * receives this record's own isTemplateBg field.
     */
    fun createLayerView(
        parentView: AbstractCutoutView,
        rectF: RectF,
        isCutoutBg: Boolean,
        isTemplateBg: Boolean
    ): LayerRenderer? {
        // A null or empty layerColor selects the cached image; any other value makes a solid-color
        // layer, and bitmapReference is then not read for pixels.
        val bitmap: Bitmap = if (layerColor.isNullOrEmpty()) {
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), bitmapReference) ?: return null
        } else {
            // The solid bitmap is exactly layerWidth by layerHeight, e.g. 300 and 200 give a
            // 300x200 ARGB_8888 bitmap; createBitmap throws IllegalArgumentException if either
            // size is zero or negative.
            val createdBitmap = Bitmap.createBitmap(
                layerWidth, layerHeight, Bitmap.Config.ARGB_8888
            )
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse, so a bad color string fails the
            // whole call instead of returning null.
            createdBitmap.eraseColor(Color.parseColor(layerColor))
            createdBitmap
        }

        // Shadow sizes are rebound to the current display rect: for a rect 1080 wide and 1920 high
        // the copy gets relativeXSize 1080 and relativeYSize 1920, and the stored shadowParams
        // stay unchanged.
        val shadowParam = shadowParams?.copy(relativeXSize = rectF.width(), relativeYSize = rectF.height())

        // Several record fields feed CutoutLayer parameters of other names, such as textContent to
        // srcImageCachePath, fontName to maskCachePath, isLocked to isOriginImage and
        // isLayerVisible to isAIGenerateImage. Nested info objects are passed as copy() results,
        // so the layer holds its own instances rather than this record's.
        val cutoutLayer = CutoutLayer(
            layerId = this.layerId,
            layerType = this.layerType,
            layerBitmap = bitmap,
            name = this.name,
            layerWidth = layerWidth,
            layerHeight = layerHeight,
            layerX = layerX,
            layerY = layerY,
            layerZ = layerZ,
            isTemplateBg = this.isTemplateBg,
            canReplace = canReplace,
            layerColor = layerColor,
            shadowParams = shadowParam,
            srcImageCachePath = textContent,
            maskCachePath = fontName,
            isTemplateLayer = isTextVertical,
            cutoutCachePath = textColor,
            textInfo = textInfo?.copy(),
            layerCachePath = bitmapReference,
            isOriginImage = isLocked,
            retouchImageCachePath = maskName,
            cropInfo = cropInfo?.copy(),
            imageUri = imageUri,
            watermarkInfo = watermarkInfo?.copy(),
            filterInfo = filterInfo.copy(),
            isLightOn = isFlipped,
            cutoutInfo = cutoutInfo?.copy(),
            outlineInfo = outlineInfo?.copy(),
            isAIGenerateImage = isLayerVisible,
        )
        // Matrix.set copies values, so drawMatrix and savedMatrix start equal to imageMatrix
        // without sharing it. They are set before computeFitScale and saveTransformState so those
        // calls see the restored transform; the alpha update and cache clearing run after the
        // state is saved.
        return LayerRenderer(parentView, cutoutLayer, rectF, isCutoutBg, isTemplateBg).apply {
            showOutline = showBorder
            drawMatrix.set(imageMatrix)
            savedMatrix.set(imageMatrix)
            fitScale = computeFitScale()
            saveTransformState()
            updateMatrices()
            updateTemplateAlpha()
            clearCaches()
        }
    }

    /**
     * Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f, which
     * matches the Float.hashCode values used in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerRecord) return false

        if (layerId != other.layerId) return false
        if (layerType != other.layerType) return false
        if (bitmapReference != other.bitmapReference) return false
        if (name != other.name) return false
        if (layerWidth != other.layerWidth) return false
        if (layerHeight != other.layerHeight) return false
        if (layerX.compareTo(other.layerX) != 0) return false
        if (layerY.compareTo(other.layerY) != 0) return false
        if (layerZ != other.layerZ) return false
        if (canReplace != other.canReplace) return false
        if (layerColor != other.layerColor) return false
        if (imageMatrix != other.imageMatrix) return false
        if (isSelectedLayer != other.isSelectedLayer) return false
        if (showBorder != other.showBorder) return false
        if (isTemplateBg != other.isTemplateBg) return false
        if (dx.compareTo(other.dx) != 0) return false
        if (dy.compareTo(other.dy) != 0) return false
        if (shadowParams != other.shadowParams) return false
        if (textContent != other.textContent) return false
        if (fontName != other.fontName) return false
        if (isTextVertical != other.isTextVertical) return false
        if (textColor != other.textColor) return false
        if (textInfo != other.textInfo) return false
        if (isLocked != other.isLocked) return false
        if (maskName != other.maskName) return false
        if (cropInfo != other.cropInfo) return false
        if (imageUri != other.imageUri) return false
        if (watermarkInfo != other.watermarkInfo) return false
        if (filterInfo != other.filterInfo) return false
        if (isFlipped != other.isFlipped) return false
        if (cutoutInfo != other.cutoutInfo) return false
        if (outlineInfo != other.outlineInfo) return false
        if (isLayerVisible != other.isLayerVisible) return false

        return true
    }

    /**
     * Folds every field that equals compares with the usual 31 multiplier, so equal records hash
     * alike. showBorder and isLocked are mutable and part of the hash, so changing them while a
     * record is a key in a hash set or map leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = layerId.hashCode()
        result = 31 * result + layerType.hashCode()
        result = 31 * result + (bitmapReference?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + layerWidth
        result = 31 * result + layerHeight
        result = 31 * result + layerX.hashCode()
        result = 31 * result + layerY.hashCode()
        result = 31 * result + layerZ
        // brightness、saturation 固定为 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + canReplace.hashCode()
        result = 31 * result + (layerColor?.hashCode() ?: 0)
        result = 31 * result + imageMatrix.hashCode()
        result = 31 * result + isSelectedLayer.hashCode()
        result = 31 * result + showBorder.hashCode()
        result = 31 * result + isTemplateBg.hashCode()
        result = 31 * result + dx.hashCode()
        result = 31 * result + dy.hashCode()
        result = 31 * result + (shadowParams?.hashCode() ?: 0)
        result = 31 * result + (textContent?.hashCode() ?: 0)
        result = 31 * result + (fontName?.hashCode() ?: 0)
        result = 31 * result + isTextVertical.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (textInfo?.hashCode() ?: 0)
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + (maskName?.hashCode() ?: 0)
        result = 31 * result + (cropInfo?.hashCode() ?: 0)
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + (watermarkInfo?.hashCode() ?: 0)
        result = 31 * result + filterInfo.hashCode()
        result = 31 * result + isFlipped.hashCode()
        result = 31 * result + (cutoutInfo?.hashCode() ?: 0)
        result = 31 * result + (outlineInfo?.hashCode() ?: 0)
        result = 31 * result + isLayerVisible.hashCode()
        return result
    }

    /**
     * Lists only the identity, geometry, color, matrix, selection, border, shadow and filter
     * fields, and prints brightness and saturation as 0. The text, crop, mask, watermark, cutout
     * and outline fields are left out, so two unequal records can print the same text.
     */
    override fun toString(): String {
        return "LayerRecord(layerId='$layerId', layerType='$layerType', bitmapReference=$bitmapReference, " +
                "name='$name', layerWidth=$layerWidth, layerHeight=$layerHeight, layerX=$layerX, " +
                "layerY=$layerY, layerZ=$layerZ, brightness=${0}, saturation=${0}, canReplace=$canReplace, " +
                "layerColor=$layerColor, imageMatrix=$imageMatrix, isSelectedLayer=$isSelectedLayer, " +
                "showBorder=$showBorder, isTemplateBg=$isTemplateBg, dx=$dx, dy=$dy, shadowParams=$shadowParams" +
                "， filterInfo=${filterInfo}" +
                ")"
    }
}
