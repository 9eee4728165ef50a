package app.cutout.callbacks

import com.pelnemex.account.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import account.fragment.BindPhoneFragment

/**
 * Callback for updating the UI with the captcha countdown timer.
 * Disables the "Get Captcha" button while counting down and enables it when the countdown finishes.
 */
class CaptchaOrPreviewCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {
    /**
     * Type 0 passes an Int progress to the preview's processor, and other types drive the captcha
     * countdown on the bind-phone screen.
     */
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The preview branch: app.cutout.callbacks.PreviewProgressListener.
                PreviewProgressListener(target as CutoutPreviewActivity).invoke(result)
            }

            else -> {
                val fragment = target as BindPhoneFragment
                val count = result as Int

                // A negative count ends the countdown, making the button clickable with its label
                // back. Otherwise it shows e.g. "42s" and ignores taps.
                fragment.viewBinding.tvCaptchaGet.isClickable = count < 0
                fragment.viewBinding.tvCaptchaGet.text =
                    if (count < 0) fragment.getString(R.string.account_get) else "${count}s"
            }
        }
    }
}
