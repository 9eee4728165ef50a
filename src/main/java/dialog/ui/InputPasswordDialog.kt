/*
 * Shows a password prompt dialog that passes a non-empty entry to a StringCallback. An error label
 * is toggled by a view model shared with the host activity. PasswordConfirmClickListener reads the
 * password field and hands the text to presenter. PasswordViewModel.passwordError shows or hides
 * the label, and any edit hides it again. The card styling and window sizing match
 * ConfirmUnregisterDialog.
 */
package dialog.ui

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseDialogFragment
import app.file.ScreenUtils
import app.ui.listeners.StringCallback
import app.view.anim.setVisible
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.login.databinding.LoginDialogInputPasswordBinding
import listener.PasswordDismissClickListener
import viewmodel.PasswordViewModel

class InputPasswordDialog :
    BaseDialogFragment<LoginDialogInputPasswordBinding>({ inflater, container, attachToParent ->
        LoginDialogInputPasswordBinding.inflate(inflater, container, attachToParent)
    }) {
    // This is scoped to the host activity, so the dialog and the activity share one
    // PasswordViewModel instance.
    private val viewModel by activityViewModels<PasswordViewModel>()

    var presenter: StringCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // White background with 20dp rounded corners
        val cornerSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        binding!!.root.background = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder().setAllCornerSizes(cornerSize).build()
        ).apply { fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white) }

        binding!!.cancelBtn.setOnClickListener(PasswordDismissClickListener(this, 1))
        // On click this reads passwordEdit and calls presenter only when the text is non-empty.
        binding!!.confirmBtn.setOnClickListener(PasswordConfirmClickListener(this))

        binding!!.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit hides the error label. INVISIBLE keeps the label's space, so the layout
            // does not shift.
            override fun afterTextChanged(s: Editable?) {
                binding!!.passwordErrorTv.visibility = View.INVISIBLE
            }
        })

        // The dialog is the lifecycle owner here, so updates stop once it is destroyed. Once
        // shown, the label stays visible until the user edits the text or a new value arrives.
        viewModel.passwordError.observe(this) {
            binding!!.passwordErrorTv.setVisible(it!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            // Screen width minus a 43dp margin on each side
            val screenWidth = ScreenUtils.getScreenWidth()
            val margin = (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt()
            // This is the same sizing as ConfirmUnregisterDialog: at density 3 each margin is
            // 129px.
            width = screenWidth - margin * 2
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
