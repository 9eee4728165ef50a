/*
 * Shows a rounded white dialog reporting that a cutout conversion failed, with the message taken
 * from the dialog_message argument. The cancel button only dismisses it, through
 * DialogActionListener. The confirm button goes through DialogButtonListener, which dismisses it
 * and then asks videoActivity to finish with a result. The caller has to set videoActivity before
 * confirm is pressed, otherwise that second step is skipped.
 */
package app.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import unnamed.DimensionUtils
import app.file.ScreenUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutVideoConvertFailedDialogBinding
import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class CutoutConvertFailedDialog : BaseBindingDialog<CutoutVideoConvertFailedDialogBinding>(CutoutVideoConvertFailedDialogBinding::inflate) {
    var videoActivity: RalteRexRemoveActivity? = null

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.let {
            it.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
        }

        // Rounded white background with 12dp corners
        val rn = ShapeAppearanceModel().toBuilder()
        // Corner radius in pixels, kept as a float, e.g. 12dp at density 3 gives 36.5.
        val height = (12 * (Resources.getSystem().displayMetrics.density) + 0.5f)
        val m = ShapeAppearanceHelper.buildWithCornerSize(height, rn)
        val md = MaterialShapeDrawable(m).apply {
            this.m(ContextCompat.getColorStateList(requireContext(), com.melvovan.drararix.lib.base.R.color.white))
        }
        ViewCompat.setBackground(binding.root, md)
        // Without that argument the message view keeps whatever text the layout gives it.
        arguments?.getString("dialog_message")?.let {
            binding.apply {
                contentTv.text = it
            }
        }
        binding.apply {
            cancelBtn.setOnClickListener(DialogActionListener(this@CutoutConvertFailedDialog, 0))
            confirmBtn.setOnClickListener(DialogButtonListener(this@CutoutConvertFailedDialog, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = dialog?.window?.attributes
        params?.apply {
            val wd = ScreenUtils.getScreenWidth()
            // DimensionUtils derives the width from 43dp in pixels, 2 and the screen width, and
            // the height follows the content.
            width = DimensionUtils.calculateWidth((43 * (Resources.getSystem().displayMetrics.density) + 0.5f).toInt(), 2, wd)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
