/*
 * Bottom sheet for an outline's stroke width, blur and color. setupViews reads the menu type and
 * an OutlineInfo from the arguments, fills defaults, and enables the outline through editHelper if
 * needed. It then seeds the controls and posts WidthSheetRunnable to open the width panel. Only
 * one of the width, blur and color panels is open at a time, and selectSheet tracks it in
 * selectedSheet. Colors from a ColorPickerDialog, wired in by OutlineAttachListener, arrive in
 * onUpdate.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.taltalix.ClickActionSupplier
import app.base.BaseBindingSheet
import app.cutout.ColorPaletteAdapter
import app.cutout.helper.CutoutToolHelper
import app.util.BlurProgressListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOutlineBinding

private class OutlineInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutBottomSheetTextOutlineBinding {
    companion object {
        val instance = OutlineInflater()
    }
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        CutoutBottomSheetTextOutlineBinding.inflate(inflater, container, attachToRoot)
}

class OutlineSheet : BaseBindingSheet<CutoutBottomSheetTextOutlineBinding>(OutlineInflater.instance),
    View.OnClickListener, ColorPickerDialogListener {

    private var selectedSheet: BottomSheetLayout? = null
    /**
     * Int.MIN_VALUE means no color was supplied.
     */
    private var strokeColor = Int.MIN_VALUE
    var strokeWidth = 0f
    var menuType = 17
    /**
     * Pixels that equal 100 on the width slider.
     */
    var widthUnit = 0f
    var editHelper: CutoutToolHelper? = null
    private val colorAdapter by lazy(ClickActionSupplier(this, 2))

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * 260 dp in pixels, rounded: density 3.0 gives 780.5, truncated to 780.
     */
    override fun getSheetHeight(): Int = (density * 260 + 0.5f).toInt()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.setClickListener(this)

        binding.outlineSwitch.setOnCheckedChangeListener(androidx.core.view.h0_2(this))
        binding.widthProgressView.setOnProgressValueChangeListener(OutlineSeekListener(this))
        binding.blurProgressView.setOnProgressValueChangeListener(BlurProgressListener(this))
        // Child ColorPickerDialogs get this sheet as their listener, so their colors arrive in
        // onUpdate.
        childFragmentManager.addFragmentOnAttachListener(OutlineAttachListener(this))

        binding.colorRecycler.adapter = colorAdapter as ColorPaletteAdapter
        menuType = arguments?.getInt("menu_type", 17) ?: 17
        // At density 2.0, type 17 gives 8.5 px per full slider and any other type gives 40.5 px.
        widthUnit = if (menuType == 17) density * 4 + 0.5f else density * 20 + 0.5f

        val config = arguments?.let {
            BundleCompat.getParcelable(it, "outline_info", OutlineInfo::class.java)
        }

        val isEnabled = config?.enable ?: false
        strokeWidth = config?.strokeWidth ?: 0f
        strokeColor = config?.strokeColor ?: Int.MIN_VALUE
        val blurRadius = config?.blurRadius ?: 0f

        // A zero width together with the color sentinel, as when no OutlineInfo is passed, counts
        // as unset: the width becomes 30 percent of the unit, 2.55 px for a unit of 8.5.
        if (strokeWidth == 0f && strokeColor == Int.MIN_VALUE) {
            strokeWidth = 0.3f * widthUnit
            strokeColor = ContextCompat.getColor(requireContext(), BaseR.color.color0074FF)
        }
        // A disabled outline is switched on in the helper right away with the current width and
        // color.
        if (!isEnabled) {
            editHelper?.applyOutlineInfo(menuType, OutlineInfo(true, strokeWidth, strokeColor))
        }

        binding.outlineSwitch.isChecked = true
        binding.colorView.setSolidColor(strokeColor)
        (colorAdapter as ColorPaletteAdapter).selectColor(strokeColor)
        // Sliders show percentages: 2.55 over 8.5 gives about 30 after toInt truncates, and a blur
        // radius of 12.5 over 25 gives 50.
        binding.widthProgressView.setProgress((strokeWidth / widthUnit * 100f).toInt())
        binding.blurProgressView.setProgress((blurRadius / 25f * 100f).toInt())

        // WidthSheetRunnable runs after 100 ms and first checks that the binding still exists.
        binding.root.postDelayed(WidthSheetRunnable(this), 100L)
    }

    fun selectSheet(sheet: BottomSheetLayout, textView: AppCompatCheckedTextView) {
        // Re-tapping the open panel does nothing.
        if (selectedSheet == sheet) return

        when (selectedSheet?.id) {
            R.id.widthSheet -> {
                binding.widthSheet.collapse()
                binding.widthButton.isChecked = false
                binding.colorView.isChecked = false
            }
            R.id.blurSheet -> {
                binding.blurSheet.collapse()
                binding.blurButton.isChecked = false
                binding.colorView.isChecked = false
            }
            R.id.colorSheet -> {
                binding.colorSheet.collapse()
                binding.colorView.isChecked = true
                binding.colorTv.isChecked = false
            }
        }

        sheet.expand()
        selectedSheet = sheet
        textView.isChecked = true
        // colorView ends up checked only while the color panel is open, overriding the assignments
        // in the branches above.
        binding.colorView.isChecked = selectedSheet == binding.colorSheet
    }

    override fun onCancel() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.widthButton -> selectSheet(binding.widthSheet, binding.widthButton)
            R.id.blurButton -> selectSheet(binding.blurSheet, binding.blurButton)
            R.id.colorLayout -> selectSheet(binding.colorSheet, binding.colorTv)
            // Allowing state loss lets the sheet close even after the host has saved its state.
            R.id.confirmIv -> dismissAllowingStateLoss()
        }
    }

    /**
     * Zero dim keeps the content behind the sheet fully visible, and the window draws edge to edge
     * with dark status bar icons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0.0f)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        (dialog as BottomSheetDialog).c().U = false
        return dialog
    }

    /**
     * Stores and shows the color, then forwards it with menuType and the type code to editHelper,
     * if one is set.
     */
    override fun onUpdate(color: Int, type: Int) {
        strokeColor = color
        binding.colorView.setSolidColor(strokeColor)
        editHelper?.adjustLayerRotation(menuType, color, type)
    }
}
