/*
 * Picks the sheet menu type for whichever fragment is shown and opens it. It then adjusts the
 * transform view's display state and, for some fragments, the fragment's own widgets. Every branch
 * touches CutoutActivity's views, so the task must run on the main thread.
 */
package app.cutout.callbacks

import androidx.fragment.app.Fragment
import app.cutout.watermark.CutoutBackgroundFragment
import app.cutout.watermark.CutoutColorFragment
import app.cutout.watermark.CutoutLightenFragment
import app.cutout.watermark.CalneMexFragment
import app.cutout.watermark.ColorPickerFragment
import app.cutout.watermark.RemoveWatermarkFragment
import app.cutout.watermark.ShadowAdjustFragment
import app.cutout.watermark.TextMenuFragment
import app.cutout.watermark.WatermarkConfigFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.CutoutMenuType

/** Syncs the bottom function sheet to the current page’s menu type. */
class CutoutMenuSyncTask(
    val activity: CutoutActivity,
    val fragment: Fragment,
    val menuMode: Int,
    val animated: Boolean
) : Runnable {
    override fun run() {
        // As a Runnable it may run after the activity was destroyed, and returning early avoids
        // updating the views of a finished activity.
        if (activity.isDestroyed) return
        when (fragment) {
            is CalneMexFragment -> {
                CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_CUTOUT_SIZE, 6)
                activity.binding.transformView.setShowMenuType(0)
            }
            is CutoutBackgroundFragment -> {
                // The same selected-tab flag decides both the menu type here and the show-menu
                // type below. The color tab gives TYPE_COLOR and 1; otherwise it is TYPE_ALBUM and
                // 2.
                val type = if (fragment.isColorTabSelected) CutoutMenuType.TYPE_COLOR else CutoutMenuType.TYPE_ALBUM
                activity.showMenuSheet(type, menuMode, animated)
                // childFragmentManager is only usable once the fragment is attached, so the color
                // page lookup is skipped otherwise.
                if (fragment.isAdded) {
                    // This is the tag format FragmentPagerAdapter gives its pages, here for
                    // position 0 of viewPager. The lookup finds nothing if that page was never
                    // created.
                    val tag = "android:switcher:" + R.id.viewPager + ":0"
                    val color = fragment.childFragmentManager.findFragmentByTag(tag)
                    if (color is CutoutColorFragment) {
                        color.binding.colorRecycler.scrollToPosition(0)
                    }
                }
                activity.binding.transformView.setShowMenuType(if (fragment.isColorTabSelected) 1 else 2)
            }
            is ShadowAdjustFragment -> {
                // Shadow mode is switched on before the sheet opens. The fragment reloads its
                // values from the activity only when it is attached.
                activity.binding.transformView.setShadowMode(true)
                CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_SHADOW, 4)
                if (fragment.isAdded) fragment.syncFromActivity()
            }
            is ColorPickerFragment -> {
                CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_COLOR_PICKER, 4)
                activity.binding.transformView.setThirdLevelMenuShown(true)
            }
            is RemoveWatermarkFragment -> CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_WATERMARK, 6)
            is TextMenuFragment -> CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_TEXT, 6)
            is WatermarkConfigFragment -> CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_ADD_WATERMARK, 4)
            is CutoutLightenFragment -> {
                CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_DEFAULT, 6)
                if (fragment.isAdded) {
                    val host = fragment.activity as? CutoutActivity
                    val layer = host?.binding?.transformView?.currentLayer
                    // A null host or layer counts as light off, which also asks the activity to
                    // relight the layer.
                    if (layer?.isLightOn == true) {
                        fragment.binding.lightenRg.check(R.id.lightenRb)
                    } else {
                        fragment.binding.lightenRg.check(R.id.lightenRb)
                        fragment.cutoutActivity?.relightLayer(true)
                    }
                }
            }
            else -> CutoutActivity.showMenuSheetWithDefaults(activity, CutoutMenuType.TYPE_DEFAULT, 6)
        }
    }
}
