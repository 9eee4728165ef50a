/*
 * Shows a confirmation dialog on a rounded white card and passes the user's choice to a
 * DialogCallback. A tap on the link in the message, or on the confirm button, calls onCancelled.
 * The cancel button calls onSelected. Each call passes the "key_extra" argument, or 0 when there
 * are no arguments. The callback must be set, through setClickListener or the property, before a
 * tap, or the tap does nothing.
 */
package ai.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.BaseBindingDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogAigcConfirmBinding
import app.billing.ShapeAppearanceHelper
import app.bitmap3.AppUtils

internal class AigcConfirmDialog : BaseBindingDialog<DialogAigcConfirmBinding>(DialogAigcConfirmBinding::inflate) {

    var callback: DialogCallback? = null

    fun setClickListener(listener: DialogCallback) { callback = listener }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(binding) {
            setupBlurView(blurView)

            // The safe calls skip this when no window exists yet, so the animation is then left
            // unchanged.
            dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation
            // 12dp in pixels
            val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
            // Density 3.0 gives 36.5 pixels, and the 0.5 rounds the value up from 36.
            val shapeAppearanceModel = ShapeAppearanceHelper.buildWithCornerSize(cornerSize, com.google.android.material.shape.ShapeAppearanceModel().toBuilder())
            val backgroundDrawable = com.google.android.material.shape.MaterialShapeDrawable(shapeAppearanceModel)
            backgroundDrawable.setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            ViewCompat.setBackground(contentLayout, backgroundDrawable)

            context?.let {
                AppUtils.setClickableLinkText(
                    it, contentTv, getString(R.string.key_aigc_usage_message), {
                        // The link tap gives the same onCancelled result as the confirm button.
                        callback?.onCancelled(this@AigcConfirmDialog, arguments?.getInt("key_extra") ?: 0)
                    }, false
                )
            }

            cancelBtn.setOnClickListener {
                callback?.onSelected(this@AigcConfirmDialog, arguments?.getInt("key_extra") ?: 0)
            }

            confirmBtn.setOnClickListener {
                callback?.onCancelled(this@AigcConfirmDialog, arguments?.getInt("key_extra") ?: 0)
            }
        }
    }
}
