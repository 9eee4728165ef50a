/*
 * Bottom sheet that edits a text layer's shadow. On setup it reads ShadowParams from the arguments
 * or falls back to defaults, pushes an enabled shadow to shadowHost when needed, and seeds the
 * color, opacity, blur and offset controls. Four collapsible panels share one area, and
 * switchSheet keeps one of them expanded at a time with its tab checked. Opacity and blur changes
 * edit the selected text layer's textShadow directly, while offset, color and switch changes go
 * through shadowHost. Color pickers attached as children report back to this sheet through
 * ChildFragmentAttachListener.
 */
package cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.ui.BaseBottomSheetDialogFragment
import app.cutout.support.SliderChangeListener
import app.cutout.support.ProgressValueChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextShadowBinding
import com.melvovan.drararix.module.cutout.view.CustomSliderView
import cutout.helper.TextEffectHelper
import cutout.ui.TextColorAdapter

class TextShadowSheet : BaseBottomSheetDialogFragment<CutoutBottomSheetTextShadowBinding>(
    CutoutBottomSheetTextShadowBinding::inflate
), View.OnClickListener, ColorPanelListener, ProgressValueChangeListener, SliderChangeListener {

    /**
     * These hold the last values shown by the controls. Opacity and blur feed the textShadow
     * copies in onItemAction, and the two offsets are always sent to shadowHost as a pair.
     */
    private var opacity = 0f
    private var blur = 0f
    private var hOffset = 0f
    private var vOffset = 0f

    private var activeSheet: BottomSheetLayout? = null
    var shadowHost: TextEffectHelper? = null
    /**
     * Int.MIN_VALUE stands for no parsed color. It is also what gets shown and selected when the
     * argument color is missing or cannot be parsed.
     */
    private var selectedColor = Int.MIN_VALUE

    /**
     * Created lazily because requireContext only works once the fragment is attached; the first
     * access is in initData.
     */
    private val colorAdapter by lazy {
        TextColorAdapter(requireContext(), 1, false, TextColorSelectListener(this))
    }

    /**
     * Converts 260 dp to pixels, adding 0.5 before truncating; e.g. density 3 gives 780.5, which
     * becomes 780.
     */
    override fun getFixedHeight(): Int {
        return (Resources.getSystem().displayMetrics.density * 260 + 0.5f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before a restored color picker attaches, so every one attached here reports to
        // this sheet.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.clickListener = this
        binding.colorRecycler.adapter = colorAdapter

        val parcelable = arguments?.let {
            BundleCompat.getParcelable(
                it,
                "text_shadow",
                ShadowParams::class.java
            )
        }
        // Missing arguments fall back to a visible default shadow: black, blur and opacity 40, and
        // an offset of 20 on each axis.
        val decor = parcelable ?: ShadowParams(
            enabled = true,
            blur = 40f,
            color = "#000000",
            opacity = 40f,
            translateX = 20f,
            translateY = 20f,
        )

        // A disabled or defaulted shadow is pushed to the host as enabled, so the layer shows a
        // shadow while the sheet is open, matching the switch forced on below.
        if (!decor.enabled || parcelable == null) {
            val params = decor.copy(enabled = true)
            shadowHost?.applyTextShadow(params)
        }

        binding.shadowSwitch.isChecked = true

        opacity = decor.opacity
        blur = decor.blur

        hOffset = decor.translateX
        vOffset = decor.translateY

        // The color may come with or without a leading '#', so "000000" becomes "#000000". An
        // empty or unparsable string leaves Int.MIN_VALUE.
        var initialColor = Int.MIN_VALUE
        decor.color?.let {
            if (it.isNotEmpty()) {
                try {
                    val targetColor = if (it.startsWith("#")) it else "#$it"
                    initialColor = Color.parseColor(targetColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        selectedColor = initialColor
        binding.colorView.setSolidColor(selectedColor)
        // Float values are truncated for the controls, so an opacity of 40.7 shows as 40.
        binding.opacityProgressView.setProgress(opacity.toInt())
        binding.blurProgressView.setProgress(blur.toInt())
        binding.hOffsetView.setProgress(hOffset.toInt())
        binding.vOffsetView.setProgress(vOffset.toInt())

        colorAdapter.selectColor(selectedColor)

        // 默认选中透明度
        switchSheet(binding.opacitySheet, binding.opacityTv)
        // Toggling rebuilds the shadow from the layer's current textShadow so other edits survive.
        // If the selected layer has none, the initial decor is used instead.
        binding.shadowSwitch.setOnCheckedChangeListener { isChecked ->
            shadowHost?.let { host ->
                val current = host.binding.transformView.selectedLayer?.layer?.textInfo?.textShadow ?: decor
                host.applyTextShadow(current.copy(enabled = isChecked))
            }
        }

        // Listeners are attached only after the controls are seeded, so the setProgress calls
        // above cannot reach onItemAction or onSliderChanged.
        binding.opacityProgressView.setOnProgressValueChangeListener(this)
        binding.blurProgressView.setOnProgressValueChangeListener(this)
        binding.hOffsetView.setSliderValueChangeListener(this)
        binding.vOffsetView.setSliderValueChangeListener(this)
    }

    private fun switchSheet(targetSheet: BottomSheetLayout, targetTextView: AppCompatCheckedTextView) {
        val binding = binding ?: return
        // Choosing the panel that is already active does nothing, so it is not collapsed and
        // re-expanded.
        if (targetSheet == activeSheet) {
            return
        }
        // Collapses and unchecks only the previously active panel, found by its id. On the first
        // call activeSheet is null and nothing is collapsed.
        when (activeSheet?.id) {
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

        targetSheet.expand()
        activeSheet = targetSheet
        targetTextView.isChecked = true

        // The color swatch acts as the color tab, so its checked state follows whether the color
        // panel is active.
        binding.colorView.setChecked(activeSheet == binding.colorSheet)
    }

    /**
     * Opacity and blur apply only when the selected layer is a text layer. The textShadow is
     * replaced by a copy, updateTextShadow and invalidate redraw it, and saveLayerRecord runs only
     * when action is 2.
     */
    override fun onItemAction(progress: Int, view: View, action: Int) {
        when (view.id) {
            R.id.opacityProgressView -> {
                opacity = progress.toFloat()

                shadowHost?.let { host ->
                    val transformView = host.binding.transformView
                    if (transformView.selectedLayer?.layer?.layerType == "text") {
                        transformView.selectedLayer?.let {
                            it.layer.textInfo?.apply {
                                // this@TextShadowSheet selects the sheet's opacity field rather
                                // than any opacity member of textInfo inside apply.
                                textShadow = textShadow?.copy(opacity = this@TextShadowSheet.opacity)
                            }
                            it.updateTextShadow()
                            it.parentView.invalidate()
                        }

                        if (action == 2) {
                            transformView.saveLayerRecord()
                        }
                    }

                }
            }

            R.id.blurProgressView -> {
                blur = progress.toFloat()

                shadowHost?.let { host ->
                    val transformView = host.binding.transformView
                    if (transformView.selectedLayer?.layer?.layerType == "text") {
                        transformView.selectedLayer?.let {
                            it.layer.textInfo?.apply {
                                textShadow = textShadow?.copy(blur = blur)
                            }
                            it.updateTextShadow()
                            it.parentView.invalidate()
                        }

                        if (action == 2) {
                            transformView.saveLayerRecord()
                        }
                    }

                }
            }
        }
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            // Confirm only dismisses, because every edit is already applied live.
            // dismissAllowingStateLoss avoids an exception if the tap arrives after state is
            // saved.
            R.id.confirmIv -> {
                dismissAllowingStateLoss()
            }

            R.id.opacityTv -> {

                switchSheet(binding.opacitySheet, binding.opacityTv)
            }

            R.id.blurTv -> {
                switchSheet(binding.blurSheet, binding.blurTv)
            }

            // The whole color layout, not only its label, opens the color panel.
            R.id.colorLayout -> {
                switchSheet(binding.colorSheet, binding.colorTv)
            }

            R.id.moveTv -> {
                switchSheet(binding.moveSheet, binding.moveTv)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off dimming so the canvas behind stays fully visible, requests dark status bar
        // icons, and lets the window draw edge to edge.
        dialog.window?.apply {
            setDimAmount(0f)
            val insetsController = WindowInsetsControllerCompat(this, decorView)
            insetsController.isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        (dialog as BottomSheetDialog).behavior.apply {
            // Dragging is disabled, so the sheet cannot be swiped down or resized.
            isDraggable = false
        }

        return dialog
    }

    override fun onClosed() {

    }

    /**
     * Both offsets go to the host on every change, so moving one slider reuses the other's last
     * value; e.g. hOffset 20 followed by vOffset 35 sends (20, 35).
     */
    override fun onSliderChanged(view: CustomSliderView, progress: Int, action: Int) {
        when (view.id) {
            R.id.hOffsetView -> {
                hOffset = progress.toFloat()

                shadowHost?.applyTextShadowOffset(hOffset, vOffset, action)
            }

            R.id.vOffsetView -> {
                vOffset = progress.toFloat()

                shadowHost?.applyTextShadowOffset(hOffset, vOffset, action)
            }
        }
    }

    /**
     * Stores the color for the swatch and forwards it, with action unchanged, to the host, which
     * applies it to the shadow.
     */
    override fun onColorSelected(color: Int, action: Int) {
        selectedColor = color
        binding?.colorView?.setSolidColor(selectedColor)

        shadowHost?.applyTextShadowColor(color, action)
    }

}
