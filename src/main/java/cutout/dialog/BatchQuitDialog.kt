/*
 * Shows a confirmation dialog with a message and a cancel and a confirm button over a blurred
 * background, inside a white panel with rounded corners. newInstance stores only the message in
 * the arguments, and initView reads the texts back from there. The callback is a plain field
 * rather than an argument, so the caller assigns it after creating the dialog. Confirm calls it
 * and then dismisses; cancel only dismisses.
 */
package cutout.dialog

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.dialog3.BaseBindingDialogFragment
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchQuitDialogBinding
import app.cutout.dialog.DialogCallback
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.MaterialShapeDrawable
import android.content.res.Resources

class BatchQuitDialog : BaseBindingDialogFragment<CutoutBatchQuitDialogBinding>(
    CutoutBatchQuitDialogBinding::inflate
) {

    /**
     * Read only by the confirm button. When it is null, confirm just closes the dialog.
     */
    var callback: DialogCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The base class's binding is nullable. Without a view, nothing is set up and no listeners
        // are attached.
        val binding = binding ?: return

        val blurView = binding.blurView
        setupBlurBackground(blurView)

        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // The corner radius is 12 dp converted with the system density; at density 3 that is 36.5
        // px.
        val shapeAppearanceModel =
            ShapeAppearanceModel().toBuilder()
                .setAllCornerSizes(12 * Resources.getSystem().displayMetrics.density + 0.5f).build()
        ViewCompat.setBackground(binding.contentLayout, MaterialShapeDrawable(shapeAppearanceModel).apply {
            setFillColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.white
                )
            )
        })

        // Each text is optional. A missing key leaves the text from the layout in place.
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
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            // The callback runs before dismiss(), not after it.
            callback?.onConfirm()
            dismiss()
        }
    }

    companion object BatchQuitFactory {
        /**
         * Puts only the message into the arguments, so cancel_text and confirm_text keep the
         * layout's texts unless a caller adds them.
         */
        fun newInstance(message: String): BatchQuitDialog {
            val dialog = BatchQuitDialog()
            val bundle = Bundle()
            bundle.putString("dialog_message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

}
