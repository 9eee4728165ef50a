/*
 * Bottom sheet where the user enters a custom ID-photo width and height, either in millimetres or
 * in pixels. The unit toggle sets isPixelUnit, which drives both the hints and the checks in
 * confirmSize. The two focus listeners write focusedEdit and call updateFocusHighlight, so the
 * outlined field follows focus. The next button and the keyboard action listener on the height
 * field lead to confirmSize. That method validates the values, converts them to a pixel size plus
 * a millimetre label, hands them to the host activity, and dismisses the sheet.
 */
package editor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import view.helper.ToggleListener
import app.base.ui.BaseBottomSheetDialogFragment
import app.bitmap3.ToastHelper
import app.view.anim.WindowEdgeHelper
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetIdphotoSizeBinding
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity

class IdPhotoSizeDialog : BaseBottomSheetDialogFragment<CutoutBottomSheetIdphotoSizeBinding>(BindingInflater),
    View.OnClickListener, ToggleListener {

    /**
     * Starts false, so values are read as millimetres until the toggle turns pixel mode on.
     */
    var isPixelUnit: Boolean = false
    /**
     * Set only by the focus listeners; while it is null, updateFocusHighlight outlines the height
     * field.
     */
    var focusedEdit: EditText? = null
    /**
     * Must be assigned by the caller before confirmation; if it is null, confirmSize still
     * validates and dismisses but passes nothing on.
     */
    var sizeActivity: IDPhotoSizeActivity? = null

    /**
     * Returns early before any wiring when the binding is absent, leaving clicks, toggle and focus
     * handling unset.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.clickListener = this
        binding.toggleView.setOnToggleListener(this)

        val contentLayout = binding.contentLayout
        // Looks up the Material bottom-sheet container inside the dialog so the IME inset helper
        // can adjust it together with the content layout.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        dialog?.window?.let {
            WindowEdgeHelper.setupImeInsets(it, contentLayout, bottomSheet)
        }

        binding.widthEdit.onFocusChangeListener = WidthFocusListener(this)

        binding.heightEdit.onFocusChangeListener = HeightFocusListener(this)

        // The editor action on the last field confirms the size without needing the button.
        binding.heightEdit.setOnEditorActionListener(DoneActionListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun onToggled(toggleItemView: View, state: Boolean) {
        val binding = binding ?: return
        // The hints below only show the allowed range; the same bounds are enforced again in
        // confirmSize.
        isPixelUnit = state

        if (isPixelUnit) {
            binding.widthEdit.hint = "100-1500"
            binding.heightEdit.hint = "100-1500"
            binding.widthUnitTv.text = "px"
            binding.heightUnitTv.text = "px"
        } else {
            binding.widthEdit.hint = "10-90"
            binding.heightEdit.hint = "10-90"
            binding.widthUnitTv.text = "mm"
            binding.heightUnitTv.text = "mm"
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.nextBtn) {
            confirmSize()
        }
    }

    fun confirmSize() {
        val binding = binding ?: return
        // Non-numeric, empty or out-of-Int text becomes null, which triggers the incomplete-input
        // toast instead of a range check.
        val widthInt = binding.widthEdit.text.toString().toIntOrNull()
        val heightInt = binding.heightEdit.text.toString().toIntOrNull()

        if (widthInt == null || heightInt == null) {
            activity?.let {
                ToastHelper.showScreenshotToast(
                    it, getString(com.melvovan.drararix.lib.base.R.string.key_input_complete_info),
                    28
                )
            }
            return
        }

        val targetWidth: Int
        val targetHeight: Int
        val realWidthMm: Int
        val realHeightMm: Int

        // Each branch rejects the pair if either value falls outside its inclusive range: 100 to
        // 1500 in pixel mode, 10 to 90 in millimetre mode. Otherwise it derives the missing unit
        // with the factor 11.81, truncating toward zero.
        if (isPixelUnit) {
            if (widthInt < 100 || widthInt > 1500 || heightInt < 100 || heightInt > 1500) {
                activity?.let {
                    ToastHelper.showDialogToast(
                        this,
                        getString(com.melvovan.drararix.lib.base.R.string.key_input_out_of_range)
                    )
                }
                return
            }
            targetWidth = widthInt
            targetHeight = heightInt
            // Example: 413 px / 11.81 = 34.97, truncated to 34 mm for the label.
            realWidthMm = (widthInt / 11.81).toInt()
            realHeightMm = (heightInt / 11.81).toInt()
        } else {
            if (widthInt < 10 || widthInt > 90 || heightInt < 10 || heightInt > 90) {
                activity?.let {
                    ToastHelper.showDialogToast(
                        this,
                        getString(com.melvovan.drararix.lib.base.R.string.key_input_out_of_range)
                    )
                }
                return
            }
            // Example: 35 mm × 11.81 = 413.35, giving 413 px; 45 mm gives 531 px.
            targetWidth = (widthInt * 11.81).toInt()
            targetHeight = (heightInt * 11.81).toInt()
            realWidthMm = widthInt
            realHeightMm = heightInt
        }

        // The label takes the form "35x45mm". cutSize is replaced only if it already exists, but
        // the storage permission request runs either way.
        sizeActivity?.apply {
            cutSize = cutSize?.copy(
                targetWidth,
                targetHeight,
                "${realWidthMm}x${realHeightMm}mm"
            )
            requestStoragePermission()
        }

        // Allows dismissal even after the host state has been saved, since confirmation can arrive
        // from a keyboard action.
        dismissAllowingStateLoss()
    }

    fun updateFocusHighlight() {
        val binding = binding ?: return
        // Exactly one of the two layouts gets the checked background at any time.
        if (focusedEdit == binding.widthEdit) {
            binding.widthLayout.setBackgroundResource(R.drawable.cutout_custom_size_checked_bg)
            binding.heightLayout.setBackgroundResource(R.drawable.cutout_custom_size_bg)
        } else {
            binding.widthLayout.setBackgroundResource(R.drawable.cutout_custom_size_bg)
            binding.heightLayout.setBackgroundResource(R.drawable.cutout_custom_size_checked_bg)
        }
    }
}
