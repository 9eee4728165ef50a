package app.ui.actions

import android.view.ViewGroup
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.vip.ui.VipActivity
import app.bitmap3.ToastHelper
import app.view.anim.ViewUtils
import app.click.ClickTracker.ClickActionHolder

/**
 * A reusable [Runnable] that performs one of several small runtime actions based on its [actionId].
 *
 * The mapping between [actionId] and behaviour is:
 *
 * | actionId | Behaviour |
 * |----------|-----------|
 * | 0 | Show the "key_recoveried" toast if the [VipActivity] has not been destroyed yet |
 * | 1 | Show the custom‑size blur view on the batch cutout screen |
 * | 2 | Move the retouch image view below the buy‑VIP layout (minus its border margin) if the activity is not destroyed |
 * | anything else | Only checks that [target] is a [ClickActionHolder] |
 */
class MultiActionRunnable(
    val target: Any,
    val actionId: Int
) : Runnable {
    /**
     * Each branch casts target to the type its actionId expects. A mismatched target and actionId
     * throws ClassCastException when run.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val activity = target as VipActivity
                // This can run after the activity is destroyed. In that case no toast is shown.
                if (!activity.isDestroyed) {
                    val toastText = activity.getString(R.string.key_recoveried)
                    ToastHelper.showSimpleToast(activity.applicationContext, toastText)
                }
            }

            1 -> {
                val activity = target as LorroVexActivity
                val customSizeView = (activity.binding as CutoutBatchActivityBinding).customSizeBlurView
                ViewUtils.setVisible(customSizeView, true)
            }

            2 -> {
                val activity = target as ImageRetouchActivity
                if (!activity.isDestroyed) {
                    val binding = activity.binding as CutoutImageRetouchActivityBinding
                    // The value is only meaningful once buyVipLayout has been measured. For
                    // example, a height of 120 px and a border margin of 8 give a top margin of
                    // 112, so the image border overlaps the layout by the margin.
                    val topMargin =
                        binding.buyVipLayout.measuredHeight - binding.fixImageView.borderMargin
                    val layoutParams =
                        binding.fixImageView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = topMargin
                    // Assigning layoutParams back requests a new layout. Changing the field alone
                    // would not do that.
                    binding.fixImageView.layoutParams = layoutParams
                }
            }

            else -> target as ClickActionHolder
        }
    }
}
