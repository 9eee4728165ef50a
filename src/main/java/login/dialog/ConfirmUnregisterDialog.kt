/*
 * Shows a rounded white confirmation dialog for unregistering. initView sets the window animation
 * and background, then hands this dialog to the cancel and confirm click listeners. onViewCreated
 * runs next and sizes the window width from the screen width with wrap-content height. The public
 * presenter callback has to be assigned from outside, since nothing here sets it.
 */
package login.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import app.callback2.ActionCallback
import app.file.ScreenUtils
import unnamed.DimensionUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.login.databinding.LoginDialogConfirmUnregisterBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ConfirmUnregisterDialog :
    BaseBindingDialog<LoginDialogConfirmUnregisterBinding>(LoginDialogConfirmUnregisterBinding::inflate) {

    /**
     * Exposed as a plain field for Java callers; it stays null unless the host assigns it, and
     * this class never reads it itself.
     */
    @JvmField
    var presenter: ActionCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The chain of safe calls skips setting the animation entirely when the dialog or its
        // window is absent.
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.ConfirmDialogAnimation
        }

        val builder = ShapeAppearanceModel().toBuilder()
        // 20dp corner size in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        val shapeModel = ShapeAppearanceHelper.buildWithCornerSize(cornerSize, builder)
        val drawable = MaterialShapeDrawable(shapeModel).apply {
            setFillColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.white
                )
            )
        }
        ViewCompat.setBackground(binding!!.root, drawable)

        binding!!.cancelBtn.setOnClickListener(DismissClickListener(this))
        binding!!.confirmBtn.setOnClickListener(ConfirmUnregisterClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.apply {
            val maxWidth = ScreenUtils.getScreenWidth()
            val unit = Resources.getSystem().displayMetrics.density
            // 43dp in pixels
            val margin = (unit * 43 + 0.5f).toInt()
            // The helper's result becomes the window width in pixels, while height is left to
            // follow the content.
            width = DimensionUtils.calculateWidth(
                margin,
                2,
                maxWidth
            )
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
