/*
 * Holds two fixed pages for a size pager: a preset-size list (CalneMexFragment) and a crop page
 * (CutoutCropFragment). Both fragments are built once in init with argument bundles and are then
 * returned by position. Both pages get showDone false, and only the crop page receives
 * enableCustomCrop, as showFreeCrop.
 */
package app.cutout.resize2

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.cutout.watermark.CutoutCropFragment
import app.cutout.watermark.CalneMexFragment

class SizePagerAdapter(access: FragmentManager, enableCustomCrop: Boolean) : FragmentPagerAdapter(access) {
    val fragments = ArrayList<Fragment>()

    init {
        val density = Resources.getSystem().displayMetrics.density
        // Converts 16dp to pixels with rounding; for example, at density 2.75 this is 44.5,
        // truncated to 44.
        val topMarginSmall = (16 * density + 0.5f).toInt()
        val defaultSize = CalneMexFragment().apply {
            arguments = bundleOf(
                "showDone" to false,
                "listTopMargin" to topMarginSmall,
                "showCustomSizeVipIcon" to false
            )
        }
        fragments.add(defaultSize)

        // 12dp for the crop page's list, against 16dp for the preset page.
        val topMarginLarge = (12 * density + 0.5f).toInt()
        val freeSize = CutoutCropFragment().apply {
            arguments = Bundle().apply {
                putBoolean("showDone", false)
                putBoolean("showFreeCrop", enableCustomCrop)
                putInt("listTopMargin", topMarginLarge)
            }
        }
        fragments.add(freeSize)
    }

    /**
     * Position 0 is the preset list and position 1 is the crop page.
     */
    override fun getItem(position: Int) = fragments[position]
    override fun getCount() = fragments.size
}
