/*
 * Shows a two-button confirmation dialog on a white background with 20dp rounded corners, sized to
 * the screen width less side margins. initViews sets the window animation, builds the rounded
 * background and gives the cancel and confirm buttons click listeners built around this fragment.
 * onViewCreated then sets the window width and wraps its height. Callers may assign a
 * ConfirmListener, which stays null until set.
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
import com.melvovan.drararix.databinding.DialogConfirmUnregisterBinding
import unnamed.ConfirmListener
import unnamed.DimensionUtils
import unnamed.UnregisterCancelClickListener
import unnamed.UnregisterConfirmClickListener

class ConfirmUnregisterDialog :
    BaseDialogFragment<DialogConfirmUnregisterBinding>(DialogConfirmUnregisterBinding::inflate) {
    var listener: ConfirmListener? = null

    companion object {
        public const val requestCode = 0x00
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
        val builder = ShapeAppearanceModel().toBuilder()
        // Converts 20dp to pixels, adding 0.5 for rounding. At density 2.0 the radius is 20*2+0.5
        // = 40.5px, and it is kept as a float rather than truncated.
        builder.setAllCorners(
            CornerFamily.ROUNDED,
            (20 * Resources.getSystem().displayMetrics.density + 0.5f)
        )
        // ViewCompat.setBackground replaces the layout's own background with the rounded white
        // drawable, so the corners come from this code rather than the layout.
        ViewCompat.setBackground(binding.root, MaterialShapeDrawable(builder.build()).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        })
        binding.cancelButton.setOnClickListener(UnregisterCancelClickListener(this))
        binding.confirmButton.setOnClickListener(UnregisterConfirmClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus a 43dp margin on each side
        dialog?.window?.attributes?.apply {
            width =
                DimensionUtils.screenWidth() - 2 * (43 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
