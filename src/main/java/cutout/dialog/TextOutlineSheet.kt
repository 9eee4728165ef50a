/*
 * Bottom sheet for editing the outline width, blur and colour of the selected layer through a
 * TextEffectHelper. initData reads menu_type and outline_info from the arguments and derives
 * baseStroke from the menu type. It fills in a default width and colour, forces the outline on,
 * and then sets the controls. The width slider writes directly to the selected layer and saves a
 * record when a drag ends. Blur and colour go through the editor and reuse the shared strokeWidth
 * and strokeColor fields. Of the three sub-sheets, selectSheet keeps one expanded at a time.
 */
package cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.ui.BaseBottomSheetDialogFragment
import app.cutout.support.ProgressValueChangeListener
import cutout.helper.TextEffectHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOutlineBinding

class TextOutlineSheet : BaseBottomSheetDialogFragment<CutoutBottomSheetTextOutlineBinding>(
    CutoutBottomSheetTextOutlineBinding::inflate
), View.OnClickListener, ColorPanelListener {

    /**
     * The blur slider maps 0–100 onto 0–25, so progress 40 gives a radius of 10.
     */
    val blurMax = 25f
    /**
     * Int.MIN_VALUE means no colour has been set; initData replaces it when the width is also
     * zero.
     */
    var strokeColor = Int.MIN_VALUE
    var strokeWidth = 0f
    /**
     * The pixel width that slider progress 100 stands for. It is 4 dp for menu type 17 and 20 dp
     * for any other type.
     */
    private var baseStroke = 0f
    /**
     * Overwritten in initData from the arguments. It selects which layer branch the width slider
     * edits and is passed to every editor call.
     */
    var menuType = 17

    /**
     * Must be assigned by the caller before initData for the initial outline to reach the layer.
     * While it is null, only this sheet's fields and controls change.
     */
    var editor: TextEffectHelper? = null

    private var selectedSheet: BottomSheetLayout? = null

    val colorAdapter by lazy(OutlineColorAdapterProvider(this))

    /**
     * 260 dp converted to pixels and rounded to the nearest pixel.
     */
    override fun getFixedHeight(): Int =
        (260 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any ColorPickerSheet attached as a child, also one restored with this sheet, reports its
        // colours to this sheet.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ColorPickerSheet) {
                fragment.listener = this
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.clickListener = this

        binding.outlineSwitch.setOnCheckedChangeListener(OutlineSwitchListener(this))

        binding.widthProgressView.setOnProgressValueChangeListener(object : ProgressValueChangeListener {
            override fun onItemAction(progress: Int, v: View, action: Int) {
                // Stored even without an editor so the blur slider uses it. With density 3 and
                // menu 17, baseStroke is 12.5, so progress 40 gives 5 px.
                val width = progress / 100f * baseStroke
                strokeWidth = width

                val editor = editor ?: return
                val menuType = menuType
                val transformView = editor.binding.transformView
                val selectedSticker = transformView.selectedLayer
                val selectedLayer = selectedSticker?.layer

                when {
                    // Text layers change only under menu type 17. The copy also resets bgColor to
                    // 0 on every width change.
                    selectedLayer?.layerType == "text" && menuType == 17 -> {
                        transformView.selectedLayer?.let {
                            val oldTextInfo = it.layer.textInfo
                            val newOutline = oldTextInfo?.textOutline?.copy(strokeWidth = width)
                            it.layer.textInfo = oldTextInfo?.copy(textOutline = newOutline, bgColor = 0)
                            it.updateTextOutline()
                        }
                        // action 2 marks the end of the drag
                        if (action == 2) {
                            transformView.saveLayerRecord()
                        }
                    }
                    // Outline layers change only under menu type 23. Any other pairing changes
                    // nothing but strokeWidth.
                    selectedLayer?.isOutlineLayerType() == true && menuType == 23 -> {
                        transformView.selectedLayer?.let {
                            val oldOutline = it.layer.outlineInfo
                            it.layer.outlineInfo = oldOutline?.copy(strokeWidth = width)
                            it.updateOutline()
                        }
                        if (action == 2) {
                            transformView.saveLayerRecord()
                        }
                    }
                }
            }
        })

        binding.blurProgressView.setOnProgressValueChangeListener(object : ProgressValueChangeListener {
            override fun onItemAction(progress: Int, v: View, action: Int) {
                val radius = progress / 100f * blurMax
                // Fires on every slider event and sends a complete enabled OutlineInfo built from
                // the current width and colour.
                editor?.applyTextOutline(menuType, OutlineInfo(true, strokeWidth, strokeColor, radius))
            }
        })

        binding.colorRecycler.adapter = colorAdapter

        // Falls back to 17 when there are no arguments or the key is missing.
        val menu = arguments?.getInt("menu_type", 17) ?: 17
        menuType = menu

        // At density 2 this gives 8.5 px for menu 17 and 40.5 px otherwise.
        baseStroke = if (menu == 17)
            (4 * Resources.getSystem().displayMetrics.density + 0.5f)
        else
            (20 * Resources.getSystem().displayMetrics.density + 0.5f)

        val info = arguments?.let { BundleCompat.getParcelable(it, "outline_info", OutlineInfo::class.java) }

        val isEnable = info?.enable ?: false
        var width = info?.strokeWidth ?: 0f
        var color = info?.strokeColor ?: Int.MIN_VALUE
        val blurRadius = info?.blurRadius ?: 0f

        // Defaults apply only when both values are unset. The width becomes 30% of baseStroke, so
        // the slider starts at 30, and the colour becomes the base colour resource.
        if (width == 0f && color == Int.MIN_VALUE) {
            width = baseStroke * 0.3f
            color = ContextCompat.getColor(
                requireContext(),
                com.melvovan.drararix.lib.base.R.color.color0074FF
            )
        }

        strokeWidth = width
        strokeColor = color

        // The switch is forced on below, so a disabled or missing incoming outline is enabled on
        // the layer right away.
        if (isEnable.not()) {
            editor?.applyTextOutline(menuType, OutlineInfo(enable = true, strokeWidth = strokeWidth, strokeColor = strokeColor))
        }

        binding.outlineSwitch.isChecked = true
        binding.colorView.setSolidColor(color)
        colorAdapter.selectColor(color)
        // Progress is the width as a percentage of baseStroke, truncated to an integer.
        binding.widthProgressView.setProgress(((width / baseStroke) * 100).toInt())
        binding.blurProgressView.setProgress(((blurRadius / blurMax) * 100).toInt())
        // Deferred 100 ms through the root view's message queue.
        binding.root.postDelayed(WidthSheetSelectRunnable(this), 100)
    }

    override fun onClosed() {
    }

    /**
     * Kept in strokeColor so later blur events send the new colour. The editor also receives the
     * swatch position.
     */
    override fun onColorSelected(color: Int, colorPos: Int) {
        strokeColor = color
        binding?.colorView?.setSolidColor(color)
        editor?.applyLayerEdit(menuType, color, colorPos)
    }

    fun selectSheet(sheet: BottomSheetLayout, button: AppCompatCheckedTextView) {
        val binding = binding ?: return
        // Choosing the sheet that is already open does nothing, so it stays expanded.
        if (selectedSheet == sheet) return
        // Collapses the previous sheet and unchecks its button. Any colorView state set here is
        // overwritten at the end by whether the colour sheet is the new selection.
        when (selectedSheet?.id) {
            R.id.widthSheet -> {
                binding.widthSheet.collapse()
                binding.widthButton.isChecked = false
                binding.colorView.setChecked(false)
            }
            R.id.blurSheet -> {
                binding.blurSheet.collapse()
                binding.blurButton.isChecked = false
                binding.colorView.setChecked(false)
            }
            R.id.colorSheet -> {
                binding.colorSheet.collapse()
                binding.colorView.setChecked(true)
                binding.colorTv.isChecked = false
            }
        }
        sheet.expand()
        selectedSheet = sheet
        button.isChecked = true
        binding.colorView.setChecked(selectedSheet == binding.colorSheet)
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            // Edits have already been applied as they happened, so confirming only closes the
            // sheet.
            R.id.confirmIv -> dismissAllowingStateLoss()
            R.id.widthButton -> selectSheet(binding.widthSheet, binding.widthButton)
            R.id.blurButton -> selectSheet(binding.blurSheet, binding.blurButton)
            R.id.colorLayout -> selectSheet(binding.colorSheet, binding.colorTv)
        }
    }

    /**
     * Removes the dim, uses dark status bar icons, and lets the window draw behind the system
     * bars.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setDimAmount(0f)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        return dialog
    }
}
