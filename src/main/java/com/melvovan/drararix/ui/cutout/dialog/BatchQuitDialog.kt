/*
 * Shows a centered confirm dialog with a white background and 12dp rounded corners. Its cancel and
 * confirm buttons only pass this dialog and false or true to dismissCallback; the dialog does not
 * close itself, so the callback must dismiss it. onViewCreated sizes the window to the screen
 * width minus 43dp on each side.
 */
package com.melvovan.drararix.ui.cutout.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogBatchQuitBinding
import unnamed.DimensionUtils
import unnamed.DismissCallback

class BatchQuitDialog : BaseDialogFragment<DialogBatchQuitBinding>(DialogBatchQuitBinding::inflate) {
    /**
     * When null, neither button does anything.
     */
    var dismissCallback: DismissCallback? = null
    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.let {
            it.attributes?.run {
                windowAnimations = R.style.ConfirmDialogAnimation
            }
        }

        // 12dp rounded corners
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder().apply {
            // The radius stays a float in px; at density 3 it is 36.5.
            setAllCorners(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
        }.build()
        ViewCompat.setBackground(binding.root, MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white)
        })

        binding.cancelButton.setOnClickListener {
            dismissCallback?.onResult(this, false)
        }

        binding.confirmButton.setOnClickListener {
            dismissCallback?.onResult(this, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let {
            it.attributes?.run {
                // At density 3 and a screen 1080px wide, each margin is 129px (43 × 3 + 0.5,
                // truncated), so the width is 1080 − 258 = 822px.
                width = DimensionUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt() * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
