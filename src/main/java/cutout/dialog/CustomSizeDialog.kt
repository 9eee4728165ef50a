/*
 * Shows a dialog that asks for a custom width and height, checks both against a minimum and a
 * maximum, and passes the pair to the host activity. newInstance puts the limits and the starting
 * values into arguments, and initView reads them into hints and fields after it styles the card
 * and asks for the keyboard. Focus listeners record the active field in focusedEdit, which sets
 * the highlight and is used to hide the keyboard on dismiss. Confirm runs submitInput, which on
 * valid input calls onProgressUpdate and then dismisses, and onDismiss calls onDone on every
 * dismissal.
 */
package cutout.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.bitmap3.ToastHelper
import app.cutout.listener.ProgressListener
import app.dialog3.BaseBindingDialogFragment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.MaterialShapeDrawable
import app.view.anim.hideKeyboard
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutInputCustomSizeBinding

class CustomSizeDialog : BaseBindingDialogFragment<CutoutInputCustomSizeBinding>(
    CustomSizeBindingInflater
), View.OnClickListener {

    /**
     * Set by the caller after construction; it must implement ProgressListener because both
     * callbacks cast it, and while it is null no result or completion is reported.
     */
    var hostActivity: BaseActivity<*>? = null

    /**
     * Stays null until one of the fields changes focus.
     */
    var focusedEdit: EditText? = null

    /**
     * These defaults hold only until initView overwrites them from arguments.
     */
    private var maxSize: Int = 5000

    private var minSize: Int = 100

    companion object {
        /**
         * minSize is always stored as 100, and width or height given as 0 means that field starts
         * empty.
         */
        fun newInstance(maxSize: Int = 5000, width: Int, height: Int): CustomSizeDialog {
            return CustomSizeDialog().apply {
                arguments = bundleOf(
                    "minSize" to 100,
                    "maxSize" to maxSize,
                    "width" to width,
                    "height" to height,
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val binding = binding ?: return

        // The layout's data binding sends cancelBtn and confirmBtn clicks to onClick.
        binding.clickListener = this

        val blurView = binding.blurView
        setupBlurBackground(blurView)

        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        // 20dp corner radius in pixels
        val cornerPx = Resources.getSystem().displayMetrics.density * 20 + 0.5f
        // Float::class matches the Float branch, so cornerSize is cornerPx unchanged; for example,
        // a density of 3 gives 3 * 20 + 0.5 = 60.5.
        val cornerSize: Float = when (Float::class) {
            Int::class -> cornerPx.toInt() as Float
            Float::class -> cornerPx
            else -> throw IllegalStateException("Type not support.")
        }
        val cornerShapeModel = shapeBuilder.setAllCornerSizes(cornerSize).build()

        val paddingStart = binding.contentLayout
        val materialShapeDrawable = MaterialShapeDrawable(cornerShapeModel)
        materialShapeDrawable.setFillColor(
            ContextCompat.getColorStateList(requireContext(), com.melvovan.drararix.lib.base.R.color.white)
        )
        // The white rounded drawable becomes the background of contentLayout, which is held in the
        // variable paddingStart.
        ViewCompat.setBackground(paddingStart, materialShapeDrawable)

        // Posting defers the focus work until the root view has been attached and laid out.
        binding.root.post(WidthEditFocusRunnable(this))

        // ADJUST_RESIZE shrinks the window so the fields stay above the keyboard, and
        // STATE_VISIBLE opens the keyboard when the dialog shows.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        binding.heightEdit.setOnEditorActionListener(ConfirmEditorActionListener(this))

        // With no arguments, the fields stay empty and keep their default limits, and no hint is
        // set.
        arguments?.let { arg ->
            val width = arg.getInt("width", 0)
            val height = arg.getInt("height", 0)
            minSize = arg.getInt("minSize", 100)
            maxSize = arg.getInt("maxSize", 5000)

            binding.widthEdit.hint = "$minSize-$maxSize"
            binding.heightEdit.hint = "$minSize-$maxSize"
            if (width != 0) {
                binding.widthEdit.setText("$width")
                // Places the cursor after the prefilled number so the user can edit from the end.
                binding.widthEdit.setSelection(binding.widthEdit.text.length)
            }
            if (height != 0) {
                binding.heightEdit.setText("$height")
                binding.heightEdit.setSelection(binding.heightEdit.text.length)
            }
        }

        // Because the listener ignores hasFocus, it runs on both gaining and losing focus, so
        // whichever field had the latest focus change becomes focusedEdit.
        binding.widthEdit.setOnFocusChangeListener { _, _ ->
            focusedEdit = binding.widthEdit
            refreshFocusState()
        }

        binding.heightEdit.setOnFocusChangeListener { _, _ ->
            focusedEdit = binding.heightEdit
            refreshFocusState()
        }
    }

    /**
     * Any focusedEdit other than widthEdit, including null, highlights the height field.
     */
    fun refreshFocusState() {
        val binding = binding ?: return
        if (focusedEdit == binding.widthEdit) {
            binding.widthLayout.setBackgroundResource(R.drawable.cutout_custom_size_checked_bg)
            binding.heightLayout.setBackgroundResource(R.drawable.cutout_custom_size_bg)
        } else {
            binding.widthLayout.setBackgroundResource(R.drawable.cutout_custom_size_bg)
            binding.heightLayout.setBackgroundResource(R.drawable.cutout_custom_size_checked_bg)
        }
    }

    fun submitInput() {
        val binding = binding ?: return
        val widthStr = binding.widthEdit.text.toString().trim()
        val heightStr = binding.heightEdit.text.toString().trim()

        // Blank or whitespace-only input is rejected before parsing, and the message is formatted
        // with minSize.
        if (widthStr.isEmpty() || heightStr.isEmpty()) {
            ToastHelper.showSimpleToast(
                requireContext(),
                String.format(getString(com.melvovan.drararix.lib.base.R.string.key_enter_valid_value), minSize)
            )
            return
        }

        // Text that is not a number or is beyond Int range, such as "99999999999", parses to 0, so
        // the minimum check below rejects it.
        val width = try {
            widthStr.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val height = try {
            heightStr.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // For example, with minSize 100, a width of 80 shows the minimum-size toast and the dialog
        // stays open.
        if (width < minSize || height < minSize) {
            ToastHelper.showSimpleToast(
                requireContext(),
                String.format(getString(com.melvovan.drararix.lib.base.R.string.key_invalid_min_size), minSize)
            )
            return
        }

        // For example, with maxSize 5000, a height of 6000 is rejected.
        if (width > maxSize || height > maxSize) {
            ToastHelper.showSimpleToast(
                requireContext(),
                String.format(getString(com.melvovan.drararix.lib.base.R.string.key_invalid_max_size), maxSize)
            )
            return
        }

        // The result is sent before dismissal, so onDismiss reports onDone after onProgressUpdate.
        hostActivity?.let {
            (it as ProgressListener).onProgressUpdate(width, height)
        }
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.cancelBtn) {
            dismissAllowingStateLoss()
        } else if (v?.id == R.id.confirmBtn) {
            submitInput()
        }
    }

    /**
     * Runs on cancel, on confirm and on any other dismissal, so the host gets onDone every time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        focusedEdit?.let {
            it.hideKeyboard()
        }
        hostActivity?.let {
            (it as ProgressListener).onDone()
        }
        super.onDismiss(dialog)
    }

    /**
     * Supplies the base dialog class with the inflate function for this dialog's layout binding.
     */
    private object CustomSizeBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, CutoutInputCustomSizeBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): CutoutInputCustomSizeBinding {
            return CutoutInputCustomSizeBinding.inflate(inflater, parent, attachToParent)
        }

    }
}
