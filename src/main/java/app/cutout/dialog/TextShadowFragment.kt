/*
 * Edits the text shadow of the selected layer from a bottom sheet. It seeds four value fields and
 * the controls from a ShadowParams argument, or from defaults when none is given, and then pushes
 * each change as it happens. The switch rebuilds a whole ShadowParams and applies it to the
 * selected text item. The opacity and blur controls copy that item's existing textShadow with one
 * value changed. The offset sliders and the color picker go through shadowController's own
 * setters. While shadowController is null, every change updates only the local fields and views.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseBindingSheet
import app.cutout.ColorPaletteAdapter
import app.cutout.helper.CutoutToolHelper
import app.cutout.support.ProgressValueChangeListener
import app.cutout.support.SliderValueListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextShadowBinding
import com.melvovan.drararix.module.cutout.view.CustomSliderView

class TextShadowFragment :
    BaseBindingSheet<CutoutBottomSheetTextShadowBinding>(CutoutBottomSheetTextShadowBinding::inflate),
    View.OnClickListener,
    ProgressValueChangeListener,
    SliderValueListener,
    ColorPickerDialogListener {

    /**
     * These hold the current shadow values in control units. The switch listener and
     * onValueChanged read offsetX and offsetY, so each slider update sends both axes together.
     */
    @JvmField var opacity = 0F
    @JvmField var blur = 0F
    @JvmField var offsetX = 0F
    @JvmField var offsetY = 0F
    private var currentSheet: BottomSheetLayout? = null

    @JvmField var shadowController: CutoutToolHelper? = null

    /**
     * Int.MIN_VALUE marks "no parsed color". setupViews overwrites it with the parse result, or
     * leaves the marker when parsing fails.
     */
    @JvmField var color = Int.MIN_VALUE
    private val colorAdapter by lazy { ColorPaletteAdapter(this) }

    override fun getSheetHeight(): Int {
        // Converts 260 dp to pixels with rounding, using the system density. For example, a
        // density of 2.75 gives 715.5 + 0.5 = 716.0, which becomes 716.
        val density = Resources.getSystem().displayMetrics.density
        return (density * 260 + 0.5f).toInt()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.clickListener = this

        binding.colorRecycler.adapter = colorAdapter

        // Null arguments or a missing "text_shadow" entry yield null, and null selects the
        // defaults below.
        val parcelable = arguments?.let {
            BundleCompat.getParcelable(it, "text_shadow", ShadowParams::class.java)
        }
        val shadowParams = parcelable ?: ShadowParams(
            blur = 40F,
            color = "#000000",
            enabled = true,
            translateX = 20F,
            translateY = 20F,
            opacity = 40F
        )
        // When no argument arrived, or it arrived disabled, the controller gets an enabled copy.
        // Opening the sheet therefore turns the shadow on, and the switch is forced checked to
        // match.
        if (!shadowParams.enabled || parcelable == null) {
            shadowController?.setTextShadowParams(
                shadowParams.copy(
                    enabled = true
                )
            )
        }

        // This runs before the checked-change listener is attached below, so it does not fire that
        // listener.
        binding.shadowSwitch.isChecked = true
        opacity = shadowParams.opacity
        blur = shadowParams.blur
        offsetX = shadowParams.translateX
        offsetY = shadowParams.translateY

        // Invalid or missing colors fall back to Int.MIN_VALUE
        var parsedColor = Int.MIN_VALUE
        val colorString = shadowParams.color
        // A value such as "000000" gets a leading "#" before parsing. A parse failure is only
        // logged, and color keeps Int.MIN_VALUE.
        if (!colorString.isNullOrEmpty()) {
            try {
                parsedColor = Color.parseColor(
                    if (!colorString.startsWith("#")) "#$colorString" else colorString
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        color = parsedColor

        binding.colorView.solidColor = color
        // The float values are truncated to whole progress steps.
        binding.opacityProgressView.setProgress(opacity.toInt())
        binding.blurProgressView.setProgress(blur.toInt())
        binding.hOffsetView.setProgress(offsetX.toInt())
        binding.vOffsetView.setProgress(offsetY.toInt())

        colorAdapter.selectColor(color)
        // currentSheet is still null here, so nothing collapses and the opacity panel opens first.
        switchSheet(binding.opacitySheet, binding.opacityTv)

        // Builds the params from the live controls. Opacity and blur are raised to at least 10,
        // and offsets come from the fields. When the adapter has no selection, the color falls
        // back to a fixed hex.
        binding.shadowSwitch.setOnCheckedChangeListener { _, isChecked ->
            // 创建 ShadowParams 对象
            val shadowParams = ShadowParams(
                opacity = (binding.opacityProgressView.progress).toFloat().coerceAtLeast(10F),
                color = colorAdapter.selectedColorHex ?: "#ffe24b1b",
                enabled = isChecked,
                blur = binding.blurProgressView.progress.toFloat().coerceAtLeast(10F),
                translateX = offsetX,
                translateY = offsetY,
            )

            // 更新 shadowController 的阴影参数
            shadowController?.apply {
                setTextShadowParams(shadowParams)
                // Each early return leaves the controller updated but the canvas item untouched.
                // This happens when nothing is selected, the layer is not "text", or it has no
                // textInfo.
                val item = binding.transformView.selectedItem ?: return@apply
                if (item.layer.layerType != "text") return@apply
                val textInfo = item.layer.textInfo ?: return@apply
                textInfo.textShadow = shadowParams.applyShadow(item.text) // 应用阴影
                item.applyTextShadow() // 应用文本阴影
                item.parentView.invalidate()
            }
        }
        binding.opacityProgressView.setOnProgressValueChangeListener(this)
        binding.blurProgressView.setOnProgressValueChangeListener(this)
        binding.hOffsetView.setSliderValueChangeListener(this)
        binding.vOffsetView.setSliderValueChangeListener(this)
        // Any ColorPickerDialogFragment attached as a child gets this sheet as its callback, so
        // picked colors arrive in onUpdate.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ColorPickerDialogFragment) {
                fragment.setColorPickerCallback(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                // Confirm only dismisses, because every change has already been applied live.
                dismissAllowingStateLoss()
            }

            R.id.opacityTv -> {
                switchSheet(binding.opacitySheet, binding.opacityTv)
            }

            R.id.blurTv -> {
                switchSheet(binding.blurSheet, binding.blurTv)
            }

            R.id.colorLayout -> {
                switchSheet(binding.colorSheet, binding.colorTv)
            }

            R.id.moveTv -> {
                switchSheet(binding.moveSheet, binding.moveTv)
            }
        }
    }

    fun switchSheet(sheet: BottomSheetLayout, tv: AppCompatCheckedTextView) {
        // Tapping the tab that is already open does nothing, so its panel is not expanded again.
        if (currentSheet == sheet) return

        // Collapses the previously open panel and unchecks its tab, matched by view id. Only one
        // panel stays expanded at a time.
        when (currentSheet?.id) {
            R.id.opacitySheet -> {
                binding.opacitySheet.collapse()
                binding.opacityTv.isChecked = false
            }

            R.id.blurSheet -> {
                binding.blurSheet.collapse()
                binding.blurTv.isChecked = false
            }

            R.id.colorSheet -> {
                binding.colorSheet.collapse()
                binding.colorTv.isChecked = false
            }

            R.id.moveSheet -> {
                binding.moveSheet.collapse()
                binding.moveTv.isChecked = false
            }
        }
        sheet.expand()
        currentSheet = sheet
        tv.isChecked = true

        // colorView shows as checked only while the color panel is the open one.
        binding.colorView.isChecked = currentSheet == binding.colorSheet
    }

    /**
     * The flag is passed to the controller unchanged. Both offsets are always sent, so the axis
     * that did not move keeps its stored value.
     */
    override fun onValueChanged(customSliderView: CustomSliderView, value: Int, flag: Int) {
        when (customSliderView.id) {
            R.id.hOffsetView -> {
                offsetX = value.toFloat()
                shadowController?.setTextShadowOffset(offsetX, offsetY, flag)

            }

            R.id.vOffsetView -> {
                offsetY = value.toFloat()
                shadowController?.setTextShadowOffset(offsetX, offsetY, flag)
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog window gets no dimming and draws edge to edge, with light-status-bar
        // appearance turned on.
        dialog.window?.let {
            // Set dim amount to 0
            it.setDimAmount(0F)
            val insetsController = WindowInsetsControllerCompat(it, it.decorView)
            insetsController.isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        (dialog as BottomSheetDialog).c().U = false
        return dialog
    }

    /**
     * Here effectType carries the new progress value, and view.id tells opacity from blur.
     */
    override fun onItemAction(effectType: Int, view: View, actionType: Int) {
        when (view.id) {
            R.id.opacityProgressView -> {
                opacity = effectType.toFloat()
                shadowController?.apply {
                    val transformView = binding.transformView
                    // Only a selected "text" layer is changed. If its textShadow is null, the copy
                    // stays null.
                    if (transformView.selectedItem?.layer?.layerType != "text") return@apply
                    val item = transformView.selectedItem
                    if (item != null) {
                        val textInfo = item.layer.textInfo
                        if (textInfo != null) {
                            textInfo.textShadow =
                                item.layer.textInfo?.textShadow?.copy(opacity = opacity)
                        }
                        item.applyTextShadow() // 应用文本阴影
                        item.parentView.invalidate()
                    }
                    // Only actionType 2 calls syncLayerRecord. Other action types just redraw.
                    if (actionType == 2) {
                        transformView.syncLayerRecord()
                    }
                }
            }

            R.id.blurProgressView -> {
                blur = effectType.toFloat()
                shadowController?.apply {
                    val transformView = binding.transformView
                    if (transformView.selectedItem?.layer?.layerType != "text") return@apply
                    val item = transformView.selectedItem
                    if (item != null) {
                        val textInfo = item.layer.textInfo
                        if (textInfo != null) {
                            textInfo.textShadow = item.layer.textInfo?.textShadow?.copy(blur = blur)
                        }
                        item.applyTextShadow() // 应用文本阴影
                        item.parentView.invalidate()
                    }
                    if (actionType == 2) {
                        transformView.syncLayerRecord()
                    }
                }
            }
        }
    }

    /**
     * Color changes skip the selected item and go only through the controller, with the flag
     * passed through.
     */
    override fun onUpdate(newColor: Int, flag: Int) {
        color = newColor
        binding.colorView.solidColor = color
        shadowController?.setTextShadowColor(color, flag)
    }

    /**
     * Cancelling leaves the last color already applied by onUpdate.
     */
    override fun onCancel() {}
}
