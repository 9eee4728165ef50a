/*
 * A confirmation dialog whose layout is inflated through the companion BindingInflater and
 * configured once in initView. Setup does four things: it applies the blur view and the window
 * animation, gives the content a white rounded background, and routes the message's clickable text
 * and both vertical buttons to the callback that the caller supplies.
 */
package ai.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.billing.ShapeAppearanceHelper
import app.dialog.BaseBindingDialog
import app.shape.ShapeAppearance
import com.google.android.material.shape.MaterialShapeDrawable
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogAiMaterialConfirmBinding
import imageutil.AppActionHelper

class AiMaterialConfirmDialog :
    BaseBindingDialog<DialogAiMaterialConfirmBinding>(BindingInflater) {
    /**
     * The caller sets this before any click happens. While it is null every click is ignored,
     * because each handler reaches it through a safe call.
     */
    var callback: DialogCallback? = null

    private val blurRadiusLazy = lazy {
            BlurProvider.getBlurRadiusSafely(requireContext())
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupBlurView(binding.blurView)
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // Corner radius of 22dp converted to pixels
        val shapeAppearanceBuilder = ShapeAppearance().toBuilder()
        // The radius is density times 22 plus 0.5, kept as a float and passed with a default
        // ShapeAppearance builder. For example, at density 3.0 it is 66.5 px.
        val shapeAppearanceModel = ShapeAppearanceHelper.build(
            Resources.getSystem().displayMetrics.density * 22 + 0.5f,
            shapeAppearanceBuilder,
        )
        ViewCompat.setBackground(
            binding.contentLayout,
            MaterialShapeDrawable(shapeAppearanceModel).apply {
                fillColor =
                    ContextCompat.getColorStateList(requireContext(), R.color.white)
            },
        )

        context?.let {
            // Makes the message clickable, and a tap on it reports a negative choice, the same
            // result as the cancel button. This is skipped when the fragment has no context.
            AppActionHelper.setClickableText(
                it,
                binding.contentTv,
                getString(
                    R.string.key_ai_generation_aigc_message,
                ),
                {
                    callback?.onNegativeClick()
                },
                false,
            )
        }

        // Neither button handler dismisses the dialog here; each one only forwards the choice to
        // callback.
        binding.verticalCancelBtn.setOnClickListener {
            callback?.onNegativeClick()
        }

        binding.verticalConfirmBtn.setOnClickListener {
            callback?.onPositiveClick()
        }
    }

    companion object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAiMaterialConfirmBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
        ): DialogAiMaterialConfirmBinding {
            return DialogAiMaterialConfirmBinding.inflate(inflater, container, attachToRoot)
        }
    }
}
