/*
 * Shows a confirmation dialog over a blurred background, takes its message and button labels from
 * its arguments bundle, and reports the user's choice through quitListener.
 * BatchQuitDialogFactory.newInstance puts the message into the arguments; setupDialog later reads
 * them, gives the content card a rounded white shape and wires both buttons. quitListener is a
 * plain field, not an argument, so the caller sets it on the instance after creating it.
 */
package app.cutout.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.billing.ShapeAppearanceHelper
import app.ui.BaseBindingDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchQuitDialogBinding

class BatchQuitDialog : BaseBindingDialog<CutoutBatchQuitDialogBinding>(CutoutBatchQuitDialogBinding::inflate) {
    /**
     * Left null, both buttons only dismiss the dialog.
     */
    var quitListener: DialogCallback? = null

    companion object {
        object BatchQuitDialogFactory {
            /**
             * Only the message key is set here, so the buttons keep their layout labels unless
             * cancel_text or confirm_text is also put into the arguments.
             */
            fun newInstance(content: String): BatchQuitDialog {
                val dialog = BatchQuitDialog()
                dialog.arguments = Bundle().apply {
                    putString("dialog_message", content)
                }
                return dialog
            }
        }
    }

    override fun setupDialog(savedInstanceState: Bundle?) {
        super.setupDialog(savedInstanceState)
        setupBlur(binding.blurView)
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.ConfirmDialogAnimation
        }
        // 12dp corner radius in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        binding.contentLayout.apply {
            background = com.google.android.material.shape.MaterialShapeDrawable(
                ShapeAppearanceHelper.createShapeAppearance(
                    cornerSize,
                    com.google.android.material.shape.ShapeAppearanceModel().toBuilder()
                )
            ).apply {
                m(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.white
                    )
                )
            }
        }
        arguments?.getString("dialog_message")?.let {
            binding.contentTv.text = it
        }
        arguments?.getString("cancel_text")?.let {
            binding.cancelBtn.text = it
        }
        arguments?.getString("confirm_text")?.let {
            binding.confirmBtn.text = it
        }
        binding.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
            quitListener?.onDialogCancel()
        }
        binding.confirmBtn.setOnClickListener {
            dismissAllowingStateLoss()
            quitListener?.onDialogConfirm()
        }
    }
}
