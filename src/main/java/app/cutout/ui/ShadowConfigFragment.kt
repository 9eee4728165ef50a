/*
 * Drives the shadow panel: header labels choose one of five bottom sheets (opacity, blur,
 * shortness, color, move), and slider, progress bar, palette and picker events are forwarded to
 * the ImageEditListener in callback. Starting values come from the hosting activity when it
 * implements ShadowParamsProvider, and applyParams pushes them into the views. applyParams is
 * posted from initView and also called by restoreParams. activeSheet is the state selectSheet
 * reads and updates, so opening one sheet collapses the one open before and moves the checked
 * label. Nothing is forwarded while callback is null.
 */
package app.cutout.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.paging.d_2
import app.base.BaseFragment
import app.cutout.ColorPaletteAdapter
import app.cutout.dialog.ColorPickerDialogListener
import app.cutout.support.ProgressValueChangeListener
import app.cutout.support.SliderValueListener
import app.editor.ShadowParamsProvider
import app.gesture.CutoutMenuItem
import app.gesture.ImageEditListener
import com.google.firebase.perf.metrics.c_2
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustShadowFragmentBinding
import com.melvovan.drararix.module.cutout.view.CustomSliderView

class ShadowConfigFragment :
    BaseFragment<CutoutAdjustShadowFragmentBinding>(CutoutAdjustShadowFragmentBinding::inflate),
    View.OnClickListener,
    ProgressValueChangeListener,
    SliderValueListener,
    ColorPickerDialogListener {

    /**
     * Palette taps go through onUpdate, the same path the color picker dialog uses, so both update
     * the swatch and the callback alike.
     */
    private val colorAdapter by lazy { ColorPaletteAdapter(this::onUpdate) }
    private var activeSheet: BottomSheetLayout? = null
    /**
     * Holds Int.MIN_VALUE until onUpdate stores the first picked color.
     */
    var pickedColor = Int.MIN_VALUE

    var callback: ImageEditListener? = null
    /**
     * Only the value 1 gives the move label its own sheet. Any other value makes that label reset
     * the edit instead.
     */
    private var funType = 0

    private val shadowSwitchListener = d_2(this)

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 both when no arguments were set and when the key is absent.
        funType = arguments?.getInt("funType", 0) ?: 0
        binding.clickListener = this

        binding.colorRecycler.adapter = colorAdapter

        binding.hOffsetView.setSliderValueChangeListener(this)
        binding.vOffsetView.setSliderValueChangeListener(this)

        binding.opacityProgressView.setOnProgressValueChangeListener(this)
        binding.blurProgressView.setOnProgressValueChangeListener(this)
        binding.shortnessProgressView.setOnProgressValueChangeListener(this)

        // The click goes through onClick to selectSheet. If applyParams has already opened the
        // opacity sheet, the early return in selectSheet makes this click do nothing.
        binding.root.postDelayed({
            binding.opacityTv.performClick()
        }, 200)

        binding.shadowSwitchBtn.setOnCheckedChangeListener(shadowSwitchListener)

        (activity as? ShadowParamsProvider)?.getShadowParams()?.let { params ->
            binding.root.post {
                // Posted, so the values are applied on a later pass of the message queue, after
                // initView has returned.
                applyParams(params)
            }
        }


        childFragmentManager.addFragmentOnAttachListener(ShadowFragmentAttachListener(this))
    }

    private fun selectSheet(layout: BottomSheetLayout, targetTv: AppCompatCheckedTextView) {
        // Reselecting the open sheet returns here, so its label stays checked and the sheet is not
        // expanded again.
        if (activeSheet == layout) return

        // Matches by view id to collapse the previous sheet and uncheck its label. When
        // activeSheet is null, no branch runs.
        when (activeSheet?.id) {
            R.id.opacitySheet -> {
                binding.opacitySheet.collapse()
                binding.opacityTv.isChecked = false
            }

            R.id.blurSheet -> {
                binding.blurSheet.collapse()
                binding.blurTv.isChecked = false
            }

            R.id.shortnessSheet -> {
                binding.shortnessSheet.collapse()
                binding.shortnessTv.isChecked = false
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

        layout.expand()
        activeSheet = layout
        targetTv.isChecked = true
        // The swatch reads as checked only while the color sheet is the open one.
        binding.colorView.isChecked = (activeSheet == binding.colorSheet)
    }

    fun restoreParams() {
        (activity as? ShadowParamsProvider)?.getShadowParams()?.let { params ->
            applyParams(params)

            val colorStr = params.color
            if (!colorStr.isNullOrEmpty()) {
                // An unparseable string such as "xyz" makes Color.parseColor throw, and the
                // palette then selects BLACK. applyParams falls back to BLACK the same way.
                val colorInt = runCatching { Color.parseColor(colorStr) }.getOrDefault(Color.BLACK)
                colorAdapter.selectColor(colorInt)
            }
        }
    }

    private fun applyParams(params: ShadowParams) {
        // Removing the listener first means the programmatic setChecked below does not reach the
        // listener registered in initView.
        binding.shadowSwitchBtn.setOnCheckedChangeListener(null)
        binding.shadowSwitchBtn.setChecked(params.enabled)
        binding.shadowSwitchBtn.postDelayed(c_2(this, 1), 350)

        binding.opacityProgressView.setProgress(params.opacity.toInt())
        binding.blurProgressView.setProgress(params.blur.toInt())

        // A null or empty color gives BLACK directly. A string that Color.parseColor rejects, such
        // as "red1", is logged and also gives BLACK.
        val colorInt = try {
            if (!params.color.isNullOrEmpty()) Color.parseColor(params.color) else Color.BLACK
        } catch (e: Exception) {
            e.printStackTrace()
            Color.BLACK
        }
        binding.colorView.setSolidColor(colorInt)

        binding.hOffsetView.setProgress(params.translateX.toInt())
        binding.vOffsetView.setProgress(params.translateY.toInt())

        // Each call to applyParams reopens the opacity sheet, whichever sheet was open before.
        selectSheet(binding.opacitySheet, binding.opacityTv)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                callback?.setTouchMode(CutoutMenuItem.MENU_SHADOW)
            }

            R.id.opacityTv -> {
                selectSheet(binding.opacitySheet, binding.opacityTv)
            }

            R.id.blurTv -> {
                selectSheet(binding.blurSheet, binding.blurTv)
            }

            R.id.colorLayout -> {
                selectSheet(binding.colorSheet, binding.colorTv)
            }

            R.id.moveTv -> {
                // Depends on funType, which is read once in initView.
                if (funType == 1) {
                    selectSheet(binding.moveSheet, binding.moveTv)
                } else {
                    callback?.resetEdit()
                }
            }

            R.id.shortnessTv -> {
                selectSheet(binding.shortnessSheet, binding.shortnessTv)
            }
        }
    }

    override fun onCancel() {

    }

    /**
     * The alpha argument is passed on to the callback but is not stored here.
     */
    override fun onUpdate(color: Int, alpha: Int) {
        pickedColor = color
        binding.colorView.setSolidColor(pickedColor)
        callback?.setBackgroundColor(color, alpha)
    }

    /**
     * Only the opacity and blur bars are matched here. Events from any other view fall through.
     */
    override fun onItemAction(action: Int, view: View, value: Int) {
        when (view.id) {
            R.id.opacityProgressView -> {
                callback?.setCanvasSize(action, value)
            }

            R.id.blurProgressView -> {
                callback?.setOffset(action, value)
            }
        }
    }

    /**
     * Both offset sliders call setCropRect. The boolean tells them apart: true for the horizontal
     * slider, false for the vertical one.
     */
    override fun onValueChanged(view: CustomSliderView, action: Int, value: Int) {
        when (view.id) {
            R.id.hOffsetView -> {
                callback?.setCropRect(action, value, true)
            }

            R.id.vOffsetView -> {
                callback?.setCropRect(action, value, false)
            }
        }
    }
}
