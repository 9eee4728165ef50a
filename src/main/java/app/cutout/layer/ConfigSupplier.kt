/*
 * Builds the crop screen's fragment on demand; type 0 yields Unit instead, so callers must check
 * the result's type before treating it as a Fragment.
 */
package app.cutout.layer

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cutout.watermark.CutoutCropFragment

internal class ConfigSupplier(private val type: Int) : () -> Any {
    // Type 0 does nothing; any other type builds the crop fragment
    override fun invoke(): Any = when (type) {
        0 -> Unit
        else -> {
            // Turns 20 density-independent units into whole pixels, rounding to nearest; at
            // density 2.625 this gives 52.5 + 0.5 = 53.
            val listTopMargin = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
            val fragment: Fragment = CutoutCropFragment()
            val bundle = Bundle()
            bundle.putBoolean("showDone", true)
            bundle.putBoolean("showFreeCrop", true)
            bundle.putInt("listTopMargin", listTopMargin)
            fragment.arguments = bundle
            fragment
        }
    }
}
