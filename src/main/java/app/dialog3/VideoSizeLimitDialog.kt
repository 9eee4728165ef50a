/*
 * Shows a message dialog that the user can only close, with its text taken from the fragment
 * arguments. setupViews hands itself to the binding as click listener, draws the content card as a
 * white MaterialShapeDrawable with 12dp corners and fills in the message. onClick closes the
 * dialog when the confirm button is tapped.
 */
package app.dialog3

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseBindingDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.DialogVideoSizeLimitBinding

class VideoSizeLimitDialog : BaseBindingDialog<DialogVideoSizeLimitBinding>(DialogVideoSizeLimitBinding::inflate),
    View.OnClickListener {

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        binding!!.clickListener = this

        setupBlurView(binding!!.blurView)

        // 12dp corner radius, converted to px
        val cornerRadius = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCornerSizes(cornerRadius)
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        }
        binding!!.contentLayout.background = drawable

        // Without a "message" argument, the text view keeps whatever text the layout gives it.
        arguments?.getString("message")?.let {
            binding!!.messageTv.text = it
        }
    }

    override fun onClick(view: View?) {
        // Only the confirm button is handled. Clicks from any other view, or a null view, do
        // nothing.
        when (view?.id) {
            R.id.confirmBtn -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
