/*
 * Receives a generated bitmap together with its mask cache path, placement offsets and an optional
 * path. It passes all of them unchanged to the activity's cutout view model, which builds them
 * into the transform view's existing cutout layer.
 */
package taltalix

import android.graphics.Bitmap
import app.functional.PentaFunction
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * 生成结束后 绘制抠图图层
 *
 */
internal class MaskGenerateCallback(
    private val activity: TaltaLixGeneratorActivity,
) : PentaFunction<Bitmap, String, Int, Int, String?, Unit> {

    override fun generateWithMask(
        bitmap: Bitmap,
        maskCachePath: String,
        x: Int,
        y: Int,
        path: String?,
    ) {
        activity.run {
            val cutoutLayer = binding.transformView.cutoutLayer
            // The view model is read through a lazy value, so it is created on first use here if
            // it was not created before.
            cutoutViewModel.value.buildNewCutoutLayer(
                layer = cutoutLayer,
                source = bitmap,
                maskCachePath = maskCachePath,
                path = path,
                callback = BrabeToFragment(this, 0),
                x = x,
                y = y,
            )
        }
    }
}
