/*
 * Bottom sheet with actions for one image, whose URL arrives in the "imageUrl" argument.
 * setupViews reads that URL and wires the save, continue-edit, editor and cancel buttons to
 * listener objects that take this dialog as their owner. Those listeners read imageUrl and
 * onEditedCallback from it. The root's bottom padding follows the system bar inset plus 16dp.
 */
package brabeto

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.base.BaseBindingSheet
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.BottomSheetDesignerEditImageBinding

class EditImageDialog : BaseBindingSheet<BottomSheetDesignerEditImageBinding>(BottomSheetDesignerEditImageBinding::inflate) {

    @JvmField
    var imageUrl: String? = null
    /**
     * Set by the caller; the editor button invokes it with 2 and imageUrl, and when it is null
     * that button only dismisses.
     */
    @JvmField
    public var onEditedCallback: EditImageAction? = null

    override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
    }

    override fun getSheetHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBgBottomSheetDialogTheme)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        imageUrl = arguments?.getString("imageUrl")
        with(binding) {
            saveTv.setOnClickListener(EditImageSaveClickListener(this@EditImageDialog))
            continueEditTv.setOnClickListener(EditImageContinueClickListener(this@EditImageDialog))
            // Type 0 selects the dialog branch of these shared listeners; any other type would
            // cast the owner to ResetPasswordFragment.
            editorTv.setOnClickListener(EditImageEditorClickListener(this@EditImageDialog, 0))
            cancelTv.setOnClickListener(EditImageCancelClickListener(this@EditImageDialog, 0))
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyInsets(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
    }

    fun applyInsets(v: View, insets: Insets) {
        binding.root.also {
            it.updatePadding(
                bottom = insets.bottom + (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            )
        }
    }

}
