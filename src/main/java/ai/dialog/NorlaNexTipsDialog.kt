/*
 * Shows the NorlaNex tips with a switch that is checked when UserManager.norlaNexEnabled is false.
 * Each time the view is set up, the "key_first_use_ai_generate" flag is stored as false. The close
 * icon only dismisses the dialog. Confirm goes through ClickDispatcher kind 0, which takes the
 * opposite of the switch state as the new setting. If that differs from the current one, it saves
 * the setting, updates UserManager and launches UpdateNorlaNexCoroutine. It then invokes
 * resultCallback and dismisses.
 */
package ai.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.base.BaseBindingDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogNorlaNexTipsBinding
import app.storage2.MmkvStore
import text.underlineText
import app.providers.setCornerBackground
import app.user.UserManager

internal class NorlaNexTipsDialog : BaseBindingDialog<DialogNorlaNexTipsBinding>(
    DialogNorlaNexTipsBinding::inflate
) {

    /**
     * Gets the "extraType" argument, or 0 when missing, and the new enabled value.
     */
    var resultCallback: ((extraType: Int, norlaNexEnabled: Boolean) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(binding) {
            dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

            MmkvStore.getInstance().mmkv?.encode("key_first_use_ai_generate", false)

            setupBlurView(blurView)

            // 20dp in pixels
            contentLayout.setCornerBackground(Resources.getSystem().displayMetrics.density * 20 + 0.5f)

            // 12dp in pixels
            switchLayout.setCornerBackground(
                Resources.getSystem().displayMetrics.density * 12 + 0.5f, fillColor = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(requireContext(), R.color.colorEEEEF0), 102
                )
            )
            // When norlaNexEnabled is true the switch starts unchecked, so confirming without a
            // toggle keeps the setting true.
            switchButton.isChecked = !UserManager.getInstance().norlaNexEnabled

            terms2Tv.underlineText()
            terms3Tv.underlineText()
            terms4Tv.underlineText()

            closeIv.setOnClickListener {
                dismissAllowingStateLoss()
            }

            confirmBtn.setOnClickListener(
                ClickDispatcher(this@NorlaNexTipsDialog, 0)
            )
        }
    }
}
