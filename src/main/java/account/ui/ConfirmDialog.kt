/*
 * Shows a centred confirmation dialog whose title, subtitle, content and confirm label are copied
 * from companion values each time the dialog is created, while the cancel label comes from the
 * instance. setContent writes both the field and the shared default, so its text survives that
 * copy. Cancel dismisses at once, confirm goes through ActionClickListener with the code 1, and
 * each dismissal runs onCancel.
 */
package account.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R.style
import com.dratalor.account.main.databinding.WxaccountFragmentDialogBinding
import listener.ActionClickListener

class ConfirmDialog : BottomSheetDialogFragment() {

    lateinit var viewBinding: WxaccountFragmentDialogBinding
    var titleText = ""
    var subtitleText = ""
    var contentText = ""
    var cancelText = ""
    var confirmText = ""
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * Writing defaultContent as well is what keeps this text, since onCreateDialog replaces
     * contentText with defaultContent; it also becomes the content of later ConfirmDialog
     * instances until changed.
     */
    fun setContent(text: String) {
        contentText = text
        defaultContent = text
    }

    companion object {
        /**
         * Shared by all instances and read when a dialog is created, so set them before show; an
         * empty value keeps the layout text.
         */
        var defaultTitle: String = ""
        var defaultSubtitle: String = ""
        var defaultContent: String = ""
        var defaultConfirmText: String = ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context ?: return super.onCreateDialog(savedInstanceState)

        // Every creation copies the companion defaults over the fields, replacing values set
        // before showing. The cancel text has no default and keeps its value.
        titleText = defaultTitle
        subtitleText = defaultSubtitle
        contentText = defaultContent
        confirmText = defaultConfirmText
        val dialog = AppCompatDialog(requireContext(), style.AccountTranslucent)
        dialog.window?.attributes?.let {
            it.gravity = Gravity.CENTER
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentDialogBinding.inflate(inflater)
        // Dismissing allowing state loss also works after the host has saved its state; the
        // dismissal then reaches onDismiss and runs onCancel.
        viewBinding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.tvConfirm.setOnClickListener(ActionClickListener(this, 1))
        if (titleText.isNotEmpty()) viewBinding.tvTitle.text = titleText
        // The subtitle row is hidden when empty, but its text is always assigned, so an empty
        // subtitle also clears it.
        viewBinding.tvContentPrefix.visibility = if (subtitleText.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.tvContentPrefix.text = subtitleText
        if (contentText.isNotEmpty()) viewBinding.tvContent.text = contentText
        if (cancelText.isNotEmpty()) viewBinding.tvCancel.text = cancelText
        if (confirmText.isNotEmpty()) viewBinding.tvConfirm.text = confirmText
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, not only on the cancel button, so callers cannot tell cancel
        // from other closes here.
        onCancel?.invoke()
    }
}
