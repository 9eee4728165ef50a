/*
 * A callback shared by the cutout preview and the phone-binding fragment, with behavior choosing
 * the branch. Mode 0 passes the raw argument to CutoutPreviewSizeListener built on a
 * CutoutPreviewActivity target. Other modes need a BindPhoneFragment target and a Boolean
 * argument, or the casts throw ClassCastException.
 */
package app.cutout.callbacks

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import account.fragment.BindPhoneFragment
import appcontext.AppContextHolder

/**
 * 0：应用选中的 [CutSize] 并显示其宽高；其它：提示验证码已发送，调用 getCaptchaViewModel 并聚焦验证码输入框。
 */
class PreviewSizeCallback(
    val target: Any,
    val behavior: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (behavior) {
            0 -> {
                // The preview branch: app.cutout.callbacks.CutoutPreviewSizeListener.
                CutoutPreviewSizeListener(target as CutoutPreviewActivity).invoke(it)
            }

            else -> {
                val activity = target as BindPhoneFragment
                val isSuccess = it as Boolean

                // The toast uses AppContextHolder's context, not the fragment's own context.
                ToastUtil.show(AppContextHolder.context, R.string.account_bind_captcha_success)
                // The countdown is reset before focus moves to the etCaptcha field of the
                // fragment's viewBinding.
                activity.getCaptchaViewModel.resetCountdown()
                activity.focusCaptchaInput(activity.viewBinding.etCaptcha)
            }
        }

    }
}
