/*
 * Builds a centred bind-result dialog from plain fields: non-empty title, content and button texts
 * replace the layout's own, but the failure flag and the content are copied from the companion
 * values whenever the dialog is created. If binding failed, the view switches to a fixed failure
 * title, hides the close and secondary buttons and relabels the primary one. Each button gets a
 * listener object built with this fragment. Every dismissal ends by running dismissCallback.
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
import com.pelnemex.account.base.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dratalor.account.main.R.style
import com.dratalor.account.main.databinding.WxaccountFragmentDialogBindBinding

class BindResultDialog : BottomSheetDialogFragment() {

    lateinit var viewBinding: WxaccountFragmentDialogBindBinding
    var titleText = ""
    var contentText = ""
    var confirmText = ""
    var cancelText = ""
    @JvmField var onConfirm: (() -> Unit)? = null
    @JvmField var onCancel: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * Set from bindFailedDefault in onCreateDialog, which runs before onCreateView reads it, so
     * bindFailedDefault is the value to set before showing.
     */
    var bindFailed: Boolean = false
    companion object {
        /**
         * Companion values are shared by every instance and are read only when a dialog is
         * created, so they must be set before show.
         */
        var contentDefault: String = ""
        var bindFailedDefault: Boolean = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context the base dialog is returned and neither companion value is copied.
        context ?: return super.onCreateDialog(savedInstanceState)
        // Only the failure flag and the content come from the companion defaults. Title, confirm
        // and cancel texts keep the values set before showing.
        bindFailed = bindFailedDefault
        contentText = contentDefault
        // An AppCompatDialog with the AccountTranslucent style replaces the dialog the
        // bottom-sheet base class would build, and its window is centred.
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
        viewBinding = WxaccountFragmentDialogBindBinding.inflate(inflater)
        viewBinding.ivClose.setOnClickListener(DismissFragmentClickListener(this))
        viewBinding.tvKnow.setOnClickListener(ConfirmClickListener(this))
        viewBinding.tvHow.setOnClickListener(CancelClickListener(this))
        // An empty string keeps the text from the layout.
        if (titleText.isNotEmpty()) viewBinding.tvTitle.text = titleText
        if (contentText.isNotEmpty()) viewBinding.tvContent.text = contentText
        if (confirmText.isNotEmpty()) viewBinding.tvKnow.text = confirmText
        if (cancelText.isNotEmpty()) viewBinding.tvHow.text = cancelText

        // This branch runs after the custom texts, so it overrides any title or confirm text set
        // above; the content text stays.
        if (bindFailed){
            viewBinding.tvTitle.text = getString(R.string.account_bind_fail)
            viewBinding.ivClose.visibility = View.GONE
            viewBinding.tvHow.visibility = View.GONE
            viewBinding.tvKnow.text = getString(R.string.account_center_confirm)
        }

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every dismiss, whichever control or gesture closed the
        // dialog.
        dismissCallback?.invoke()
    }

}
