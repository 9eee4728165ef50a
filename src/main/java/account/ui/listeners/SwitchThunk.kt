/*
 * A no-argument action with five variants. Variant 0 wraps up a successful feedback submission, 1
 * builds the VIP description adapter, and 2 saves images from BaseSaveFragment with the result-ad
 * check on. Variant 3 passes a RealWebSocket to RealWebSocket.a. Any other value runs a
 * RaldeRaHistoryUrlsAction and returns Unit.
 */
package account.ui.listeners

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipItemVipDescBinding
import kk.VipDescAdapter
import kk.VipDescDiffCallback
import okhttp3.internal.ws.RealWebSocket
import app.cutout.raldera.RaldeRaHistoryUrlsAction
import yd.BaseBindingAdapter
import imageutil.ToastUtils

class SwitchThunk(val target: Any, val variant: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val activity = target as com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
                // 反馈成功后的收尾动作。
                with(activity) {
                    loadingDialog.value.dismissAllowingStateLoss()
                    ToastUtils.showDraraRixToast(
                        this,
                        getString(com.melvovan.drararix.lib.base.R.string.key_feedback_success)
                    )
                    // Unlike ReportCommitSuccessAction, the activity finishes straight after the
                    // toast, with no delay.
                    finish()
                }
            }

            1 -> {
                val activity = target as com.melvovan.drararix.module.vip.ui.OverseaVipActivity
                // 初始化简要权益说明。
                with(activity) {
                    val vipDescAdapter: BaseBindingAdapter<String, VipItemVipDescBinding> =
                        VipDescAdapter(VipDescDiffCallback)
                    // The adapter is filled from the array_vip_desc string array before it is
                    // returned, so the caller receives a populated list.
                    vipDescAdapter.submitList(resources.getStringArray(R.array.array_vip_desc).toList())
                    vipDescAdapter
                }
            }

            2 -> {
                val fragment = target as cutout.save.BaseSaveFragment
                fragment.saveImages(checkResultAd = true)
            }

            3 -> {
                val socket = target as okhttp3.internal.ws.RealWebSocket
                RealWebSocket.a(socket)
            }

            else -> {
                val action = target as RaldeRaHistoryUrlsAction
                with(action) {
                    // invoke here calls the action's own invoke rather than this thunk's, because
                    // the with receiver is the nearest implicit receiver. The action's result is
                    // dropped in favour of Unit.
                    invoke()
                }
                Unit
            }
        }
    }
}
