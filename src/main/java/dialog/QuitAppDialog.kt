/*
 * Shows a two-button confirmation dialog whose card shape and window width are set up in two
 * lifecycle hooks. BaseDialogFragment inflates the layout through QuitAppBindingInflater. initView
 * gives the root a rounded white background and wires both buttons. onViewCreated sizes the
 * window. Only the confirm button reaches the owner, through the listener field, which must be set
 * before a tap for anything to happen beyond dismissal.
 */
package dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.ui.BaseDialogFragment
import callback.DialogCallback
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.DialogQuitAppBinding
import shape.CornerShapeModel
import shape.ShapeDrawable
import app.file.ScreenUtils
import kotlin.reflect.KClass

class QuitAppDialog : BaseDialogFragment<DialogQuitAppBinding>(QuitAppBindingInflater) {

    /**
     * Receives onConfirm after a confirm tap; when it is null, confirm only dismisses the dialog.
     */
    var listener: DialogCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        val shapeBuilder = CornerShapeModel().toBuilder()
        // 12dp converted to px, typed as Float
        val radiusPx = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val radiusType: KClass<*> = Float::class
        // radiusType is fixed to Float, so only the Float branch runs and 36.5 is used unrounded.
        val cornerRadius: Float = when (radiusType) {
            Int::class -> radiusPx.toInt() as Float
            Float::class -> radiusPx
            else -> throw IllegalStateException("Type not support.")
        }
        val shapeModel = shapeBuilder.setAllCornerSizes(cornerRadius).build()
        // binding must already be inflated here; the !! throws if it is null.
        val root = binding!!.root
        // The ShapeDrawable built from the shape model gives the root its rounded corners, filled
        // from the white color state list.
        val background = ShapeDrawable(shapeModel)
        background.setFillColorStateList(ContextCompat.getColorStateList(requireContext(), R.color.white))
        ViewCompat.setBackground(root, background)

        binding!!.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding!!.confirmBtn.setOnClickListener {
            // The dialog is dismissed before onConfirm runs, so the callback sees it already
            // closing.
            dismiss()
            listener?.onConfirm()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            val screenWidth = ScreenUtils.getScreenWidth()
            // 43dp converted to px, typed as Int
            val marginPx = Resources.getSystem().displayMetrics.density * 43 + 0.5f
            val marginType: KClass<*> = Int::class
            // marginType is fixed to Int, so the Int branch truncates: at density 2, 86 + 0.5 =
            // 86.5 becomes 86 px.
            val margin: Int = when (marginType) {
                Int::class -> marginPx.toInt()
                Float::class -> marginPx as Int
                else -> throw IllegalStateException("Type not support.")
            }
            // The window keeps this margin on each side: a 1080 px screen gives 1080 - 172 = 908
            // px.
            width = screenWidth - margin * 2
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

}
