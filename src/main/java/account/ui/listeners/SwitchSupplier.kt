/*
 * A no-argument supplier with four variants. Variant 0 builds the committing loading dialog for
 * FeedbackActivity, and 1 shows PhotoWallSheet's empty-state text. Variant 2 reports whether a
 * cutout template may be used. Any other value builds the view model factory for
 * AIImageHistoryPreviewActivity.
 */
package account.ui.listeners

import android.content.Context
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import ai.dialog.LoadingDialogFragment
import app.providers.setVisibleOnMainThread
import app.vip.VipManager

class SwitchSupplier(val target: Any, val variant: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // The activity is needed only as a Context for the string lookup.
                val context: Context = target as FeedbackActivity
                LoadingDialogFragment.newInstance(2, context.getString(com.melvovan.drararix.lib.base.R.string.key_feedback_committing))
            }

            1 -> {
                val fragment = target as PhotoWallSheet
                // 显示空态提示文案。
                with(fragment) {
                    binding.emptyTv.setVisibleOnMainThread(true)
                }
            }

            2 -> {
                // The result is a Boolean. Any vipTag other than 1 gives true; vipTag 1 gives
                // whatever hasQuota(0) returns.
                val template = target as CutoutTemplate
                // VIP 模板需要检查权益，其余模板直接放行。
                if (template.vipTag == 1) VipManager.instance.hasQuota(0) else true
            }

            else -> {
                val activity = target as com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity
                with(activity) {
                    AIImageHistoryPreviewActivity.ViewModelFactory(activity)
                }
            }
        }
    }
}
