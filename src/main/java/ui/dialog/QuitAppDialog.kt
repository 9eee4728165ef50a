/*
 * A confirm-to-quit dialog that gives its root a white background with 12dp rounded corners and
 * plays the confirm animation. Cancel only closes it, while confirm first tells quitListener and
 * then closes it. In onViewCreated the window width comes from DimensionUtils.calculateWidth, fed
 * 43dp in pixels, 2 and the screen width, and the height wraps the content.
 */
package ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import listener.QuitDialogListener
import app.file.ScreenUtils
import unnamed.DimensionUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.DialogQuitAppBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class QuitAppDialog : BaseBindingDialog<DialogQuitAppBinding>(
    DialogQuitAppBinding::inflate
) {
    /**
     * Set by the caller before the user taps confirm; if it is still null, confirm just dismisses
     * and nobody hears about the quit.
     */
    var quitListener: QuitDialogListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        // 12dp corner size in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        // At density 3 the radius is 3 * 12 + 0.5 = 36.5 px, kept as a float.
        val shapeAppearance = ShapeAppearanceHelper.buildWithCornerSize(cornerSize, shapeBuilder)
        val drawable = MaterialShapeDrawable(shapeAppearance)
        drawable.setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
        ViewCompat.setBackground(binding!!.root, drawable)

        binding!!.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding!!.confirmBtn.setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog as shown when it
            // reacts.
            quitListener?.onQuit()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            val dimension = ScreenUtils.getScreenWidth()
            // 43dp in pixels
            val width = (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt()
            // At density 2.5 the margin is 43 * 2.5 + 0.5 = 108.0, truncated to 108 px; the 0.5
            // makes toInt round to the nearest pixel.
            this.width = DimensionUtils.calculateWidth(width, 2, dimension)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
