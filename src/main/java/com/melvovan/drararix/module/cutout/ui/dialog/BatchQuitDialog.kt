/*
 * Shows a centred confirmation dialog for quitting the edit page. The dialog has a white
 * background with rounded corners and slides in with the confirm-dialog animation. Its style and
 * background are set in initView, and its width is set in onViewCreated after the superclass call.
 * Confirm calls onQuitEditPage on the listener and then clears it, while cancel only dismisses.
 */
package com.melvovan.drararix.module.cutout.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.facebook.appevents.codeless.internal.b_2
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseDialog
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchQuitDialogBinding

class BatchQuitDialog : BaseDialog<CutoutBatchQuitDialogBinding>(CutoutBatchQuitDialogBinding::inflate) {
    private var quitHelper: OnBatchQuitListener? = null
    override fun initView(savedInstanceState: Bundle?) {
        // If there is no dialog or window, lp is null and the window animation is not set.
        val lp = dialog?.window?.attributes
        lp?.windowAnimations = R.style.ConfirmDialogAnimation

        // 12dp rounded corners
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            // The shape is tinted white so the rounded outline forms the visible background of the
            // root view.
            setTintList(ContextCompat.getColorStateList(requireContext(), R.color.white))
        }
        ViewCompat.setBackground(binding.root, shapeDrawable)

        binding.confirmBtn.setOnClickListener {
            quitHelper?.onQuitEditPage()
            // The listener is cleared so that a second tap before the dismissal completes cannot
            // call onQuitEditPage again.
            quitHelper = null
            dismissAllowingStateLoss()
        }

        binding.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus a 43dp margin on each side
        dialog?.window?.attributes?.apply {
            // Each 43dp margin is truncated to whole pixels before doubling: with density 2.75,
            // 118.75 becomes 118, so 236 px is taken from b_2.r().
            width = b_2.r() - (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt() * 2
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
