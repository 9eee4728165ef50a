/*
 * Saves the preview by rebuilding its cutout layer from a rendered bitmap. The untyped arguments
 * are cast to a bitmap, a background type string, quality and shadow integers, and an optional
 * string. They are then passed to the view model along with a callback that reports the resulting
 * URI back to the preview activity.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import app.callbacks2.SwitchedUriCallback
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import hm.s_2
import java.io.Serializable

internal class PreviewSaveFunction(private val previewActivity: CutoutPreviewActivity) : s_2 {
    override fun u0(
        bmp: Any?,
        bgType: Any?,
        quality: Any?,
        shadow: Comparable<*>?,
        stretched: Serializable?,
    ): Any? {
        val t = bmp as Bitmap
        val type = bgType as String
        val q = quality as Int
        val s = shadow as Int
        val st = stretched as String?
        val layer = previewActivity.binding.transformView.cutoutLayer
        // The view model takes the callback before quality and shadow, so argument order differs
        // from this method's parameter order.
        previewActivity.viewModel.buildCutoutLayer(
            layer, t, type, st,
            SwitchedUriCallback(previewActivity, 1), q, s
        )
        return Unit
    }

}
