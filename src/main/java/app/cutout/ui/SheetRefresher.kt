/*
 * A Runnable that refreshes layout for one of two targets, chosen by kind. Kind 0 treats target as
 * a ShadowConfigFragment and resets its four sheets to fraction 0; any other value treats it as an
 * ImageRetouchActivity.
 */
package app.cutout.ui

import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity

class SheetRefresher(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = target as ShadowConfigFragment
                if (f.isAdded) {
                    f.binding.blurSheet.requestLayout()
                    f.binding.colorSheet.requestLayout()
                    f.binding.moveSheet.requestLayout()
                    f.binding.shortnessSheet.requestLayout()
                    f.binding.blurSheet.setFraction(0f)
                    f.binding.colorSheet.setFraction(0f)
                    f.binding.moveSheet.setFraction(0f)
                    f.binding.shortnessSheet.setFraction(0f)
                }
            }
            else -> {
                val activity = target as ImageRetouchActivity
                // Copies the function layout's height at the moment this runs, so the menu sheet
                // matches whatever size that layout has by then.
                activity.binding.menuSheetLayout.layoutParams.height = activity.binding.functionLayout.height
                activity.binding.menuSheetLayout.requestLayout()
            }
        }
    }
}
