/*
 * Saved state of one canvas layer that can be rebuilt into a live drawer. toLayerView gets a
 * bitmap, either from BitmapCacheHelper's highBitmapCache or as a solid color fill. It then builds
 * a CutoutLayer from the stored fields and wraps it in a CutoutLayerDrawer, restoring the border
 * flag and matrix before the drawer refreshes. hashCode and toString are written by hand, while
 * equals stays the generated comparison over all constructor properties.
 */
package app.cutout.model

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import app.cutout.cache.BitmapCacheHelper
import app.cutout.internal.CutoutLayerDrawer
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
 * showBorder and isLocked are var and feed equals and hashCode, so changing either on a record
 * held as a hash key or set member changes its hash.
 */
data class LayerRecord(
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
    val textVisible: Boolean,
    val textColor: String?,
    val textInfo: TextInfo?,
    var isLocked: Boolean,
    val maskPath: String?,
    val cropInfo: CropInfo?,
    val imageUri: Uri?,
    val watermarkInfo: WatermarkInfo?,
    val filterInfo: FilterInfo,
    val isCutoutEnabled: Boolean,
    val cutoutInfo: CutoutInfo?,
    val outlineInfo: OutlineInfo?,
    val isOutlined: Boolean
) {
    /**
     * Returns null when no bitmap is available. Otherwise the drawer holds its own copy of the
     * imageMatrix values, so editing its matrices leaves this record unchanged.
     */
    fun toLayerView(
        parentView: AbstractCutoutView,
        clipRect: RectF,
        ratioEnable: Boolean,
        templateEnable: Boolean
    ): CutoutLayerDrawer? {
        // A null or empty layerColor means the bitmap is read from the cache by bitmapReference.
        // Any other value fills a layerWidth by layerHeight ARGB_8888 bitmap with that color, so
        // "#FF0000" with 200 and 100 gives a 200x100 red bitmap. Color.parseColor throws
        // IllegalArgumentException on an unknown color string, and createBitmap throws if either
        // size is 0 or less.
        val bitmap = if (layerColor.isNullOrEmpty()) {
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.provider.highBitmapCache, bitmapReference)
        } else {
            Bitmap.createBitmap(layerWidth, layerHeight, Bitmap.Config.ARGB_8888).also {
                it.eraseColor(Color.parseColor(layerColor))
            }
        } ?: return null
        // Shadow parameters take the clip rectangle's size as their container, so a 1080 by 1920
        // clipRect gives containerWidth 1080 and containerHeight 1920. bitmapReference is kept as
        // originBitmapReference, and the other nested infos are passed as their copy() results.
        val cutoutLayer = CutoutLayer(
            layerId = layerId,
            layerType = layerType,
            bitmap = bitmap,
            name = name,
            layerWidth = layerWidth,
            layerHeight = layerHeight,
            layerX = layerX,
            layerY = layerY,
            layerZ = layerZ,
            canReplace = canReplace,
            layerColor = layerColor,
            isTemplateBg = isTemplateBg,
            shadowParams = shadowParams?.copy(
                containerWidth = clipRect.width(),
                containerHeight = clipRect.height()
            ),
            textContent = textContent,
            fontName = fontName,
            textVisible = textVisible,
            textColor = textColor,
            textInfo = textInfo?.copy(),
            originBitmapReference = bitmapReference,
            isLocked = isLocked,
            maskPath = maskPath,
            cropInfo = cropInfo?.copy(),
            imageUri = imageUri,
            watermarkInfo = watermarkInfo?.copy(),
            filterInfo = filterInfo.copy(),
            isCutoutEnabled = isCutoutEnabled,
            cutoutInfo = cutoutInfo?.copy(),
            outlineInfo = outlineInfo?.copy(),
            isOutlined = isOutlined
        )
        return CutoutLayerDrawer(
            parentView = parentView,
            cutoutLayer = cutoutLayer,
            containerRect = clipRect,
            ratioEnable = ratioEnable,
            templateEnable = templateEnable
        ).apply {
            // restore the saved border flag and matrix onto the drawer
            showBorder = this@LayerRecord.showBorder
            // Both drawer matrices start from the saved one. Matrix.set copies values, so the two
            // stay independent of each other and of imageMatrix.
            layerMatrix.set(this@LayerRecord.imageMatrix)
            initialMatrix.set(this@LayerRecord.imageMatrix)
            // These run only after showBorder and both matrices hold the saved values, so any
            // drawer state they read is already restored.
            layerState = calculateLayerState()
            refreshPoints()
            refreshBounds()
            refreshBorder()
            refreshLayer()
        }
    }

    /**
     * Folds every constructor property in declaration order as result = 31*result + h. A null
     * counts as 0 and Int fields add their own value, so the result agrees with the generated
     * equals.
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
        // The next multiply by 31*31 equals two extra steps of 31*result+0, turning r into 961*r.
        result = 31 * result + layerZ
        // brightness and saturation are fixed at 0
        result *= 31 * 31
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
        result = 31 * result + textVisible.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (textInfo?.hashCode() ?: 0)
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + (maskPath?.hashCode() ?: 0)
        result = 31 * result + (cropInfo?.hashCode() ?: 0)
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + (watermarkInfo?.hashCode() ?: 0)
        result = 31 * result + filterInfo.hashCode()
        result = 31 * result + isCutoutEnabled.hashCode()
        result = 31 * result + (cutoutInfo?.hashCode() ?: 0)
        result = 31 * result + (outlineInfo?.hashCode() ?: 0)
        result = 31 * result + isOutlined.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the fields up to shadowParams, plus filterInfo, with brightness and saturation as
        // constant 0. The text, mask, crop, watermark, cutout and outline fields are left out.
        return "LayerRecord(layerId='$layerId', layerType='$layerType', bitmapReference=$bitmapReference, name='$name', layerWidth=$layerWidth, layerHeight=$layerHeight, layerX=$layerX, layerY=$layerY, layerZ=$layerZ, brightness=0, saturation=0, canReplace=$canReplace, layerColor=$layerColor, imageMatrix=$imageMatrix, isSelectedLayer=$isSelectedLayer, showBorder=$showBorder, isTemplateBg=$isTemplateBg, dx=$dx, dy=$dy, shadowParams=$shadowParams\uff0c filterInfo=$filterInfo)"
    }
}
