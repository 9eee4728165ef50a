/*
 * Shows a confirmation dialog as a white card with rounded corners and two buttons, sized to the
 * screen width minus fixed margins. The base class builds the view through the inflate lambda
 * passed to its constructor. initView styles the card and wires the buttons, and onViewCreated
 * then resizes the window. presenter is a public VoidCallback for the caller to set, and this
 * class never reads it.
 */
package dialog.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.ui.BaseDialogFragment
import app.file.ScreenUtils
import app.ui.listeners.VoidCallback
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.login.databinding.LoginDialogConfirmUnregisterBinding

class ConfirmUnregisterDialog :
    BaseDialogFragment<LoginDialogConfirmUnregisterBinding>({ inflater, container, attachToParent ->
        LoginDialogConfirmUnregisterBinding.inflate(inflater, container, attachToParent)
    }) {

    var presenter: VoidCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // White background with 20dp rounded corners
        val cornerSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        // The corner size is a float in pixels, taken from the system display metrics rather than
        // the context's. At density 3 it is 60.5px, and it is used without rounding.
        binding!!.root.background = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder().setAllCornerSizes(cornerSize).build()
        ).apply { fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white) }

        // Both listeners get this dialog instance, so they can act on it when tapped.
        binding!!.cancelBtn.setOnClickListener(DismissClickListener(this))
        binding!!.confirmBtn.setOnClickListener(DismissCallbackClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            // Screen width minus a 43dp margin on each side
            val screenWidth = ScreenUtils.getScreenWidth()
            // This converts dp to pixels and rounds. At density 3, 43*3+0.5 = 129.5 truncates to
            // 129, so a 1080px screen gives a width of 1080 - 258 = 822.
            val margin = (Resources.getSystem().displayMetrics.density * 43 + 0.5f).toInt()
            width = screenWidth - margin * 2
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
