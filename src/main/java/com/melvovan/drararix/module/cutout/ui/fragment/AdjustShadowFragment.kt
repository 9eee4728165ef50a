/*
 * Drives the shadow-editing panel for a cutout layer, where each of four tabs expands its own
 * bottom sheet for opacity, blur, color or offset, and at most one sheet stays open. Every control
 * change is forwarded to presenter along with its fromUser flag, and each forward is a no-op while
 * presenter is null. initView wires the listeners, reads the current layer's shadow params from
 * the hosting CutoutActivity, writes them into the controls and loads the color list.
 * refreshShadowParams lets the host push new params later, and it also re-selects the color and
 * may confirm at once.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.lib.common.view.SwitchButton
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustShadowFragmentBinding
import com.melvovan.drararix.module.cutout.ui.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.CutoutEditListener
import com.melvovan.drararix.module.cutout.ui.adapter.ColorAdapter
import com.melvovan.drararix.module.cutout.ui.vm.CutoutViewModel
import com.melvovan.drararix.module.cutout.view.ProgressValueChangeListener
import com.melvovan.drararix.module.cutout.view.SliderValueChangeListener

class AdjustShadowFragment :
    BaseFragment<CutoutAdjustShadowFragmentBinding>(CutoutAdjustShadowFragmentBinding::inflate),
    View.OnClickListener, ProgressValueChangeListener, SliderValueChangeListener {
    companion object {
        /**
         * Used in the predicate passed to loadBackgrounds, which returns false only for this
         * position.
         */
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<CutoutViewModel>()

    /**
     * Tracks the sheet that is currently expanded. It stays null until the first switchSheet call.
     */
    private var currentSheet: BottomSheetLayout? = null

    var presenter: CutoutEditListener? = null
    /**
     * Kept as a field so applyShadowParams can detach it and re-attach the same instance later.
     */
    private val checkedChangeListener =
        SwitchButton.OnCheckedChangeListener { _, isChecked ->
            presenter?.setShadowEnabled(isChecked)
        }

    /**
     * Collapses the open sheet, unchecks its tab, expands target and checks indicator.
     */
    private fun switchSheet(
        target: BottomSheetLayout,
        indicator: AppCompatCheckedTextView
    ) {
        // Re-tapping the open tab returns here, so its sheet is not animated again.
        if (currentSheet == target) {
            return
        }

        // On the first call currentSheet is null and no branch matches, so nothing is collapsed.
        when (currentSheet?.id) {
            R.id.opacitySheet -> {
                binding.opacitySheet.hide()
                binding.opacityTv.isChecked = false
            }

            R.id.blurSheet -> {
                binding.blurSheet.hide()
                binding.blurTv.isChecked = false
            }

            R.id.colorSheet -> {
                binding.colorSheet.hide()
                binding.colorTv.isChecked = false
            }

            R.id.moveSheet -> {
                binding.moveSheet.hide()
                binding.moveTv.isChecked = false
            }
        }

        target.apply sheet@{
            if (valueAnimator.isRunning) {
                valueAnimator.cancel()
            }
            // Animates from the current progress up to 1 over the unfinished share of the sheet's
            // duration. For example, a duration of 300 with progress 0.4 gives 180 ms.
            valueAnimator = ValueAnimator.ofFloat(progress, 1f).apply {
                addUpdateListener(animatorUpdateListener)
                duration = ((1 - progress) * this@sheet.duration).toLong()
            }
            valueAnimator.start()
        }

        currentSheet = target
        indicator.isChecked = true

        // The color preview is marked selected only while the color sheet is the open one.
        binding.colorPreview.selected =
            currentSheet == binding.colorSheet
        binding.colorPreview.invalidate()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirmIv -> presenter?.onConfirm()
            // The color tab is reached through the colorLayout id rather than colorTv.
            R.id.opacityTv -> switchSheet(
                binding.opacitySheet,
                binding.opacityTv
            )

            R.id.blurTv -> switchSheet(binding.blurSheet, binding.blurTv)
            R.id.colorLayout -> switchSheet(
                binding.colorSheet,
                binding.colorTv
            )

            R.id.moveTv -> switchSheet(binding.moveSheet, binding.moveTv)
        }
    }

    private fun applyShadowParams(shadowParams: ShadowParams) {
        // The listener is detached so that setting isChecked here does not call setShadowEnabled
        // on the presenter.
        binding.enableSwitch.setOnCheckedChangeListener(null)
        binding.enableSwitch.isChecked = shadowParams.enabled
        // Re-attach the listener only after the programmatic state change has settled
        binding.enableSwitch.postDelayed({
            binding.enableSwitch.setOnCheckedChangeListener(checkedChangeListener)
        }, 350)
        // toInt truncates fractional values, so 12.7 sets the progress to 12.
        binding.opacityProgressView.setProgress(shadowParams.opacity.toInt())
        binding.blurProgressView.setProgress(shadowParams.blur.toInt())
        val color = shadowParams.color
        binding.colorPreview.setSolidColor(
            try {
                // A null or empty color falls back to black, and a string that fails to parse
                // falls back to Color.BLACK through the catch.
                Color.parseColor(
                    if (!color.isNullOrEmpty()) color else "#000000"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Color.BLACK
            }
        )

        binding.hOffsetView.setProgress(shadowParams.offsetX.toInt())
        binding.vOffsetView.setProgress(shadowParams.offsetY.toInt())
    }

    /**
     * Applies the params, then selects the matching color in the list and scrolls it toward the
     * middle.
     */
    fun refreshShadowParams(shadowParams: ShadowParams) {
        applyShadowParams(shadowParams)

        val color = shadowParams.color
        colorAdapter.selectColor(color) { position ->
            val view = binding.colorList.findViewHolderForAdapterPosition(position)?.itemView
            (binding.colorList.layoutManager as? LinearLayoutManager)?.run {
                if (view != null) {
                    // Offset that centers the item. With a list width of 1000 and an item width of
                    // 100 it is 450, which is then reduced by 10dp.
                    val center = binding.colorList.width / 2 - view.width / 2
                    scrollToPositionWithOffset(position, center - 10.dp)
                } else {
                    // When the item has no view holder its width is unknown, so only a plain
                    // scroll is done.
                    scrollToPosition(position)
                }
            }
        }

        // When the shadow is disabled, the panel confirms straight away through the presenter.
        if (!shadowParams.enabled) {
            presenter?.onConfirm()
        }
    }

    /**
     * The adapter is created on first access, which happens when initView attaches it to
     * colorList.
     */
    private val colorAdapter: ColorAdapter
        get() = colorAdapterLazy.value
    private val colorAdapterLazy: Lazy<ColorAdapter> = lazy {
        ColorAdapter(
            44f.dp,
            22f.dp,
            6f.dp,
            6f.dp
        ) { view, position ->
            binding.colorPreview.setSolidColor(position)
            presenter?.onColorChanged(position)

            // Scrolls the tapped child toward the middle, using the same centering formula as
            // refreshShadowParams.
            binding.colorList.getChildLayoutPosition(view).apply {
                val center = binding.colorList.width / 2 - view.width / 2
                (binding.colorList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    this,
                    center - 10.dp
                )
            }
        }
    }

    override fun onProgressValueChanged(
        view: View,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only the opacity and blur views are routed here, and any other id is ignored.
        when (view.id) {
            R.id.opacityProgressView -> {
                presenter?.onOpacityChanged(progress, fromUser)
            }

            R.id.blurProgressView -> {
                presenter?.onBlurChanged(progress, fromUser)
            }
        }
    }

    override fun onSliderValueChanged(
        view: View,
        value: Int,
        fromUser: Boolean
    ) {
        when (view.id) {
            R.id.hOffsetView -> {
                // The boolean passed is true for hOffsetView and false for vOffsetView.
                presenter?.onOffsetChanged(value, true, fromUser)
            }

            R.id.vOffsetView -> {
                presenter?.onOffsetChanged(value, false, fromUser)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.listener = this
        // Cleared so that a recreated view starts with no sheet open, which lets the delayed click
        // below expand opacity.
        currentSheet = null

        binding.colorList.adapter = colorAdapter

        binding.opacityProgressView.setOnProgressValueChangeListener(this)
        binding.blurProgressView.setOnProgressValueChangeListener(this)
        binding.hOffsetView.setSliderValueChangeListener(this)
        binding.vOffsetView.setSliderValueChangeListener(this)

        // After 200 ms, the simulated click goes through onClick and opens the opacity sheet.
        binding.root.postDelayed({
            binding.opacityTv.performClick()
        }, 200)

        // Attached here, then detached and re-attached 350 ms later by the applyShadowParams call
        // below.
        binding.enableSwitch.setOnCheckedChangeListener(checkedChangeListener)

        (activity as? CutoutActivity)
            ?.viewBinding
            ?.cutoutEditView
            ?.getCurrentLayerShadowParams()
            ?.let { shadowParams ->
                applyShadowParams(shadowParams)
                // The loaded colors are submitted with the layer's current color, alongside the
                // DEFAULT_INDEX predicate.
                viewModel.loadBackgrounds({
                    colorAdapter.submitColors(it, shadowParams.color)
                },
                    { position ->
                        position != DEFAULT_INDEX
                    })
            }
    }
}
