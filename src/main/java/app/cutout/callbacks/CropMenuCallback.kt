package app.cutout.callbacks

import adapter.BottomSheetAdapter
import android.graphics.Bitmap
import app.cutout.support.CropImageInfo
import app.cutout.support.CropMode
import app.bitmap.BitmapCacheHelper
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.MenuType

/**
 * The crop panel's answers: a crop mode shapes the crop view over the canvas, and the done button
 * crops the selected layer to what the view keeps (centred in its picture), with its mask.
 */
class CropMenuCallback(private val activity: CutoutActivity) : BottomSheetAdapter() {

    override fun setCropMode(cropMode: CropMode) {
        val controller = activity.cropController ?: return
        val bitmap = controller.cropBitmap ?: return
        controller.binding.cropImageView.setCropMode(cropMode, bitmap.width, bitmap.height)
    }

    override fun setTemplate(menuType: MenuType) {
        val controller = activity.cropController ?: return activity.hideMenus()
        val source = controller.cropBitmap
        val cropped = controller.binding.cropImageView.croppedImage
        if (source == null || cropped == null) {
            controller.dismiss()
            return
        }
        val x = (source.width - cropped.width) / 2
        val y = (source.height - cropped.height) / 2
        // A copy of the mask is cut to the same part of the picture and cached.
        val maskPath = activity.binding.transformView.currentLayer?.maskCachePath?.let { path ->
            BitmapCacheHelper.loadBitmap(BitmapCacheHelper.getInstance(), path)?.let {
                val mask = it.copy(Bitmap.Config.ARGB_8888, true)
                NativeLib.cropMaskBitmap(mask, x, y, cropped.width, cropped.height)
                BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), mask, false)
            }
        }
        CutoutCropResultListener(activity).invoke(
            CropImageInfo(cropped, x, y, cropped.width, cropped.height, maskPath)
        )
    }
}
