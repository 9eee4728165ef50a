/*
 * Shows a password-entry dialog with cancel and confirm buttons, styled like the other setting
 * dialogs: a white background, 20dp rounded corners and a width of the screen less side margins.
 * It shares an UnregisterViewModel with its parent fragment and observes that model's
 * unregisterResult through a ResultObserver built around this dialog. Editing the password field
 * hides the error text. Callers may assign a PasswordListener, which stays null until set.
 */
package com.melvovan.drararix.ui.setting.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogInputPasswordBinding
import com.melvovan.drararix.ui.setting.vm.UnregisterViewModel
import unnamed.DimensionUtils
import unnamed.PasswordCancelClickListener
import unnamed.PasswordConfirmClickListener
import unnamed.PasswordListener
import unnamed.ResultObserver

class InputPasswordDialog :
    BaseDialogFragment<DialogInputPasswordBinding>(DialogInputPasswordBinding::inflate) {

    // Shared with the parent fragment
    private val viewModel by viewModels<UnregisterViewModel>(ownerProducer = { requireParentFragment() })

    var listener: PasswordListener? = null
    companion object {
        public const val requestCode = 0x00
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
        val builder = ShapeAppearanceModel().toBuilder()
        builder.setAllCorners(
            CornerFamily.ROUNDED,
            (20 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        ViewCompat.setBackground(binding.root, MaterialShapeDrawable(builder.build()).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        })
        binding.cancelButton.setOnClickListener(PasswordCancelClickListener(this))
        binding.confirmButton.setOnClickListener(PasswordConfirmClickListener(this))
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            // TextWatcher requires all three callbacks, but only afterTextChanged does any work.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Hide the error text as soon as the password is edited
            override fun afterTextChanged(s: Editable?) {
                // isInvisible keeps the error text's space in the layout, so the dialog height
                // does not change when the error is hidden.
                binding.passwordErrorText.isInvisible = true
            }

        })
        // The dialog fragment itself is the lifecycle owner here, so this observation ends when
        // the dialog is destroyed.
        viewModel.unregisterResult.observe(this, ResultObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus a 43dp margin on each side
        dialog?.window?.attributes?.apply {
            width =
                DimensionUtils.screenWidth() - 2 * (43 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            height = (WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
