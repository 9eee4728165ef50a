/*
 * Supplies a fixed two-page pager whose fragments are built once in the constructor: a size-list
 * page first and a crop page second. Both pages have their done button hidden, the crop page can
 * optionally show free crop, and each page gets its own top list margin in pixels.
 */
package ui.crop

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.cutout.ui.CutoutCropFragment
import app.cutout.ui.CalneMexFragment

class CropPagerAdapter(fm: FragmentManager, showFreeCrop: Boolean) :
    FragmentPagerAdapter(fm) {
    @JvmField
    val fragments = arrayListOf<Fragment>()

    init {
        val sizeFragment = CalneMexFragment()
        // The 16dp margin is converted to pixels with rounding. At density 2.75 this gives 44 +
        // 0.5 = 44.5, which truncates to 44.
        sizeFragment.arguments = bundleOf(
            "showDone" to false,
            "listTopMargin" to (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt(),
            "showCustomSizeVipIcon" to false
        )

        fragments.add(sizeFragment)

        val cropFragment = CutoutCropFragment()
        val bundle = Bundle()
        bundle.putBoolean("showDone", false)
        bundle.putBoolean("showFreeCrop", showFreeCrop)
        val density = Resources.getSystem().displayMetrics.density
        // At density 2.75, 12dp gives 33 + 0.5 = 33.5, which truncates to 33 px.
        bundle.putInt("listTopMargin", (density * 12 + 0.5f).toInt())
        cropFragment.arguments = bundle
        fragments.add(cropFragment)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the pre-built instance rather than creating a new one. Only positions 0 and 1 exist;
     * any other index throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
