/*
 * A Runnable that performs one of two delayed UI updates picked by kind. With 0 it moves an
 * UnlockVipDialog's content down by half its header image's height. With any other value it
 * refreshes a CutoutActivity's cutout helper.
 */
package ai.dialog

import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class DeferredAction(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as UnlockVipDialog
                // Each branch first checks that its target is still added or not destroyed, so a
                // late run never touches a dead screen.
                if (dialog.isAdded) {
                    dialog.binding.run {
                        val navigationSize = headerIv.height / 2
                        (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = navigationSize
                        contentLayout.requestLayout()
                    }
                }
            }
            else -> {
                val activity = target as CutoutActivity
                if (!activity.isDestroyed) {
                    activity.getCutoutHelper().refresh()
                }
            }
        }
    }
}
