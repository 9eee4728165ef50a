/*
 * Shows a two-button dialog on a white background with 12dp rounded corners, sized to the screen
 * width less side margins. initViews styles the window and root view and gives the cancel and
 * confirm buttons click listeners built around this fragment. onViewCreated then sets the window
 * width and wraps its height. Unlike the other setting dialogs, it has no listener field.
 */
package com.melvovan.drararix.ui.setting.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogQuitAppBinding
import unnamed.DimensionUtils
import unnamed.QuitAppCancelClickListener
import unnamed.QuitAppConfirmClickListener

class QuitAppDialog : BaseDialogFragment<DialogQuitAppBinding>(DialogQuitAppBinding::inflate) {

    companion object {
        public const val requestCode = 0x00
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
        val builder = ShapeAppearanceModel().toBuilder()
        // 12dp gives a smaller radius than the 20dp of the other setting dialogs. At density 2.0
        // it is 12*2+0.5 = 24.5px.
        builder.setAllCorners(
            CornerFamily.ROUNDED,
            (12 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        ViewCompat.setBackground(binding.root, MaterialShapeDrawable(builder.build()).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        })
        binding.cancelBtn.setOnClickListener(QuitAppCancelClickListener(this))
        binding.confirmBtn.setOnClickListener(QuitAppConfirmClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus a 43dp margin on each side
        dialog?.window?.attributes?.apply {
            // At density 3.0 each margin is (43*3+0.5).toInt() = 129px. A screen width of 1080px
            // therefore gives 1080-258 = 822px.
            width =
                DimensionUtils.screenWidth() - 2 * (43 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
