/*
 * Brings the editor's menu and transform view in line with whichever menu fragment is now showing.
 * It is a posted task, so it first checks whether the activity still exists. It then branches on
 * the fragment's concrete type. Each branch calls `switchMenu` with a background type and a second
 * value of 4 or 6, and some branches set transform view flags or restore the fragment's own
 * controls. Unknown fragments fall back to the default menu type.
 */
package app.cutout.callbacks

import androidx.fragment.app.Fragment
import app.cutout.ui.ChangeBackgroundFragment
import app.cutout.ui.ColorFragment
import app.cutout.ui.CutoutBgColorPickerFragment
import app.cutout.ui.CutoutLightenFragment
import app.cutout.ui.CalneMexFragment
import app.cutout.ui.RemoveWatermarkFragment
import app.cutout.ui.ShadowConfigFragment
import app.cutout.ui.TextMenuFragment
import app.cutout.ui.WatermarkConfigFragment
import app.gesture.BackgroundType
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class MenuSyncRunnable(
    private val activity: CutoutActivity,
    private val fragment: Fragment,
    private val position: Int,
    private val smooth: Boolean,
) : Runnable {
    override fun run() {
        // The task can run after the activity is gone, and touching its binding then would act on
        // a destroyed screen.
        if (activity.isDestroyed) {
            return
        }
        when (fragment) {
            is CalneMexFragment -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_CUTOUT_SIZE,
                    6
                )
                activity.binding.transformView.setShowMenuType(0)
            }

            is ChangeBackgroundFragment -> {
                // The menu type follows the fragment's selected tab: the colour tab maps to the
                // colour type, any other tab to the album type.
                val currentPos = if (fragment.isColorTabSelected()) {
                    BackgroundType.TYPE_COLOR
                } else {
                    BackgroundType.TYPE_ALBUM
                }
                activity.openMenuFragment(currentPos, position, smooth)
                // `childFragmentManager` is only used on an attached fragment. The tag is the
                // default one a fragment pager adapter gives page 0, so this finds the colour page
                // and scrolls its list back to the top. If that page or its binding is missing,
                // the scroll is skipped.
                if (fragment.isAdded) {
                    val viewPager = fragment.childFragmentManager.findFragmentByTag(
                        "android:switcher:${R.id.viewPager}:0"
                    ) as? ColorFragment
                    val recycler = viewPager?.binding?.colorRecycler
                    recycler?.scrollToPosition(0)
                }
                // Show-menu type 2 marks the album tab and 1 the colour tab.
                activity.binding.transformView.setShowMenuType(if (!fragment.isColorTabSelected()) 2 else 1)
            }

            is ShadowConfigFragment -> {
                // Shadow is switched on before the menu change. Saved parameters are restored only
                // while the fragment is attached, since they go through its views.
                activity.binding.transformView.setShadowEnabled(true)
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_SHADOW,
                    4
                )
                if (fragment.isAdded) {
                    fragment.restoreParams()
                }
            }

            is CutoutBgColorPickerFragment -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_COLOR_PICKER,
                    4
                )
                activity.binding.transformView.setThirdLevelMenuShown(true)
            }

            is RemoveWatermarkFragment -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_WATERMARK,
                    6
                )
            }

            is TextMenuFragment -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_TEXT,
                    6
                )
            }

            is WatermarkConfigFragment -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_ADD_WATERMARK,
                    4
                )
            }

            is CutoutLightenFragment -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_DEFAULT,
                    6
                )
                // When the current layer already has light on, only the radio button is checked
                // and the method returns without calling `setLightenMode`. Otherwise the button is
                // checked and lighten mode is turned on through the fragment's activity, if it has
                // one.
                if (fragment.isAdded) {
                    val act = fragment.activity as? CutoutActivity
                    if (act != null) {
                        val layer = act.binding.transformView.currentLayer
                        if (layer != null && layer.isLightOn) {
                            fragment.binding.lightenRg.check(R.id.lightenRb)
                            return
                        }
                    }
                    fragment.binding.lightenRg.check(R.id.lightenRb)
                    fragment.cutoutActivity?.setLightenMode(true)
                }
            }

            else -> {
                CutoutActivity.switchMenu(
                    activity,
                    BackgroundType.TYPE_DEFAULT,
                    6
                )
            }
        }
    }
}
