/*
 * Shows a rounded white dialog where the user types a password to unregister. Confirm hands the
 * field text to the assigned InputPasswordListener but does not close the dialog. Instead, the
 * dialog observes unregisterResult on the UnregisterViewModel it shares with its parent fragment,
 * and it dismisses only once that result is true. Editing the field hides the error tip again.
 */
package com.melvovan.drararix.module.main.ui.setting.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.facebook.appevents.codeless.internal.b_2
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseDialogFragment
import com.melvovan.drararix.module.main.ui.setting.vm.UnregisterViewModel
import databinding.DialogInputPasswordBinding
import listener.InputPasswordListener
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class InputPasswordDialog :
    BaseDialogFragment<DialogInputPasswordBinding>(DialogInputPasswordBinding::inflate) {
    /**
     * Scoped to the parent fragment so that the result posted there reaches this dialog.
     * requireParentFragment throws IllegalStateException if the dialog is not hosted as a child
     * fragment.
     */
    private val viewModel: UnregisterViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )
    /**
     * Must be assigned before confirm is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passwordViewModel: InputPasswordListener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        //增加动画
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        val shapeAppearanceModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel())
            .setAllCorners(DEFAULT_VALUE, Resources.getSystem().displayMetrics.density * 20 + 0.5F)
            .build()
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        val rootView = binding.root
        materialShapeDrawable.r(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        )
        ViewCompat.setBackground(rootView, materialShapeDrawable)

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            // There is no dismiss here, so the dialog stays open until unregisterResult emits
            // true.
            passwordViewModel.onUserPassword(binding.passwordEdit.text.toString())
        }
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE rather than GONE keeps the tip's space, so the wrap-content dialog
                // does not change height as the user types.
                binding.errorTipsTv.visibility = View.INVISIBLE
            }
        })

        viewModel.unregisterResult.observe(this) {
            // Compares with true so that both false and null leave the dialog open.
            if (it == true) {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //宽度为屏幕宽度减去两侧边距
        dialog?.window?.attributes?.let {
            // Uses the same sizing as the other dialogs: 43 dp per side, rounded to whole pixels,
            // is removed from the value returned by b_2.r().
            it.width = b_2.r() - (Resources.getSystem().displayMetrics.density * 43 + 0.5F).toInt() * 2
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
