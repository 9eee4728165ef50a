/*
 * A centered dialog that shows a bind prompt with a close button and two action buttons, `tvKnow`
 * and `tvHow`. `onCreateDialog` runs before `onCreateView` and resets the per-instance texts and
 * the failed flag from the companion defaults. `onCreateView` then inflates the layout, attaches
 * the click listeners and writes any non-empty text over the layout's own text. In the failed-bind
 * state it overrides the title, hides the close and `tvHow` buttons, and relabels `tvKnow` as a
 * confirm button. On dismissal `dismissCallback` runs.
 */
package account.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import account.WechatHomeClickListener
import account.WechatHomeDismissListener
import app.cutout.support.ColorPaintSupplier
import app.photo.wall.CameraClickListener
import com.pelnemex.account.base.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.databinding.WxaccountFragmentDialogBindBinding

class AccountBindDialog : BottomSheetDialogFragment() {
    lateinit var binding: WxaccountFragmentDialogBindBinding
    private var bindFailed = false
    private var title = ""
    private var content = ""
    private var knowText = ""
    private var howText = ""
    var knowCallback: (() -> Unit)? = null
    var howCallback: (() -> Unit)? = null
    var dismissCallback: ColorPaintSupplier? = null

    companion object {
        private var defaultBindFailed = false
        private var defaultContent = ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context attached, the superclass dialog is returned and the fields are not
        // reset.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        // 恢复默认值
        this.bindFailed = defaultBindFailed
        this.title = ""
        this.content = defaultContent
        this.knowText = ""
        this.howText = ""

        // A plain `AppCompatDialog` with the translucent style is used instead of the superclass
        // dialog, and its window gravity is set to `CENTER`. `window` may be null, so the
        // attribute change is skipped in that case.
        val dialog: Dialog =
            AppCompatDialog(requireContext(), com.dratalor.account.main.R.style.AccountTranslucent)
        dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WxaccountFragmentDialogBindBinding.inflate(inflater)

        binding.ivClose.setOnClickListener(CameraClickListener(this, 1))
        binding.tvKnow.setOnClickListener(WechatHomeClickListener(this, 1))
        binding.tvHow.setOnClickListener(WechatHomeDismissListener(this, 1))

        // An empty string means "keep the layout's text", so only non-empty values replace what
        // the layout defines.
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        if (content.isNotEmpty()) {
            binding.tvContent.text = content
        }
        if (knowText.isNotEmpty()) {
            binding.tvKnow.text = knowText
        }
        if (howText.isNotEmpty()) {
            binding.tvHow.text = howText
        }
        // This runs after the custom texts, so a failed bind wins over any custom title or
        // `knowText`.
        if (bindFailed) {
            binding.tvTitle.text = getString(R.string.account_bind_fail)
            binding.ivClose.visibility = View.GONE
            binding.tvHow.visibility = View.GONE
            binding.tvKnow.text = getString(R.string.account_center_confirm)
        }

        return binding.root
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // This runs after `super.onDismiss`, so the fragment's own dismissal handling finishes
        // before the callback.
        dismissCallback?.invoke()
    }
}
