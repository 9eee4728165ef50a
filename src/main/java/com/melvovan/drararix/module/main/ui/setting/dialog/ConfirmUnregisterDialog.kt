/*
 * Shows a rounded white dialog to confirm unregistering. Confirm calls confirmUnRegister on the
 * assigned ConfirmUnregisterListener and then dismisses; cancel only dismisses. initView styles
 * the window and wires the buttons, and onViewCreated sizes the window.
 */
package com.melvovan.drararix.module.main.ui.setting.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.facebook.appevents.codeless.internal.b_2
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseDialogFragment
import databinding.DialogConfirmUnregisterBinding
import listener.ConfirmUnregisterListener
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ConfirmUnregisterDialog :
    BaseDialogFragment<DialogConfirmUnregisterBinding>(DialogConfirmUnregisterBinding::inflate) {

    /**
     * Must be assigned before the confirm button is tapped, or reading it in the click handler
     * throws UninitializedPropertyAccessException.
     */
    lateinit var confirmViewModel: ConfirmUnregisterListener

    companion object {
        /**
         * Passed as the corner family to setAllCorners, where Material Components treats 0 as the
         * rounded family.
         */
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
            confirmViewModel.confirmUnRegister()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //宽度为屏幕宽度减去两侧边距
        dialog?.window?.attributes?.let {
            // Each side's 43 dp margin is rounded to an int before doubling. At density 3.0 that
            // is 129 px per side, so 258 px come off the value returned by b_2.r().
            it.width = b_2.r() - (Resources.getSystem().displayMetrics.density * 43 + 0.5F).toInt() * 2
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
