/*
 * A centered confirm dialog with a title, an optional prefix line, content, and cancel and confirm
 * buttons. `onCreateDialog` copies the public companion defaults into the instance fields.
 * `onCreateView` inflates the layout, wires both buttons to listener classes and applies each
 * non-empty text. `setContent` writes both the field and the shared default, so its value survives
 * the reset and also carries over to later dialogs. On dismissal `dismissCallback` runs.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.databinding.WxaccountFragmentDialogBinding

class AccountConfirmDialog : BottomSheetDialogFragment() {
    lateinit var binding: WxaccountFragmentDialogBinding
    private var title = ""
    private var prefix = ""
    private var content = ""
    private var cancelText = ""
    private var confirmText = ""
    var cancelCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    companion object {
        var defaultTitle = ""
        var defaultPrefix = ""
        var defaultContent = ""
        var defaultConfirmText = ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        // 恢复默认值
        this.title = defaultTitle
        this.prefix = defaultPrefix
        this.content = defaultContent
        // `cancelText` has no companion default, so it is always cleared here and the layout's
        // cancel label is kept.
        this.cancelText = ""
        this.confirmText = defaultConfirmText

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
        binding = WxaccountFragmentDialogBinding.inflate(inflater)

        binding.tvCancel.setOnClickListener(DialogDismissClickListener(this))
        binding.tvConfirm.setOnClickListener(DialogCancelCallbackClickListener(this))

        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }
        // The prefix view is hidden whenever `prefix` is empty. Its text is still assigned in both
        // cases.
        binding.tvContentPrefix.visibility = if (prefix.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvContentPrefix.text = prefix
        if (content.isNotEmpty()) {
            binding.tvContent.text = content
        }
        if (cancelText.isNotEmpty()) {
            binding.tvCancel.text = cancelText
        }
        if (confirmText.isNotEmpty()) {
            binding.tvConfirm.text = confirmText
        }
        return binding.root
    }

    /**
     * The value also goes into `defaultContent` because `onCreateDialog` overwrites `content` from
     * the default. A call made before the dialog is shown still takes effect, and every later
     * instance reuses the value until it is set again.
     */
    fun setContent(value: String) {
        this.content = value
        defaultContent = value
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        dismissCallback?.invoke()
    }
}
