/*
 * Shows a terms tips dialog with a switch and reports the switch state on confirm. The base
 * fragment inflates the binding through Inflater, and initView then styles the views and wires the
 * buttons. Only confirm calls resultCallback, with 0 and the switch state, while close dismisses
 * without calling it.
 */
package app.norlanex

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.bitmap3.AppUtils
import app.dialog3.BaseBindingDialogFragment
import app.kv.KvStore
import app.user.UserManager
import app.view.setRoundBackground
import com.melvovan.drararix.lib.base.databinding.DialogNorlaNexTipsBinding

class NorlaNexTipsDialog :
    BaseBindingDialogFragment<DialogNorlaNexTipsBinding>(Inflater) {

    var resultCallback: ((Int, Boolean) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        dialog?.window?.attributes?.windowAnimations =
            com.melvovan.drararix.lib.base.R.style.ConfirmDialogAnimation

        // This is written on every setup, so the flag is cleared as soon as the dialog is shown,
        // not only when the user confirms.
        KvStore.getInstance().store?.encode("key_first_use_ai_generate", false)

        setupBlurBackground(binding.blurView)

        binding.contentLayout.setRoundBackground(
            cornerRadius = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        )

        binding.switchLayout.setRoundBackground(
            cornerRadius = Resources.getSystem().displayMetrics.density * 12 + 0.5f,
            backgroundColor = ColorUtils.setAlphaComponent(
                ContextCompat.getColor(
                    requireContext(),
                    com.melvovan.drararix.lib.base.R.color.colorEEEEF0
                ),
                102
            )
        )
        // The switch starts inverted: it is checked when isNorlaNexEnabled is false.
        binding.switchButton.isChecked = !UserManager.getInstance().isNorlaNexEnabled

        AppUtils.applyBoldHashtag(binding.terms2Tv)
        AppUtils.applyBoldHashtag(binding.terms3Tv)
        AppUtils.applyBoldHashtag(binding.terms4Tv)


        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            resultCallback?.invoke(0, binding.switchButton.isChecked)
            dismiss()
        }
    }

    object Inflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogNorlaNexTipsBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): DialogNorlaNexTipsBinding {
            return DialogNorlaNexTipsBinding.inflate(p1, p2, p3)
        }
    }
}
