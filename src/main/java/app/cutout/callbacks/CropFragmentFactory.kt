/*
 * Builds a CutoutCropFragment whose arguments turn on the done and free-crop options and set a top
 * margin for its list.
 */
package app.cutout.callbacks

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cutout.watermark.CutoutCropFragment

/**
 * Creates a CutoutCropFragment that shows the done and free-crop options.
 */
class CropFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment {
        // Converts 20dp to pixels, rounding to nearest; at density 3.0 this gives 20 * 3 + 0.5 =
        // 60.5, truncated to 60.
        val listTopMargin = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        return CutoutCropFragment().apply {
            arguments = Bundle().apply {
                putBoolean("showDone", true)
                putBoolean("showFreeCrop", true)
                putInt("listTopMargin", listTopMargin)
            }
        }
    }
}
