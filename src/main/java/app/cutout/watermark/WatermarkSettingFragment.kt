/*
 * Connects the watermark settings panel to the editor: a tile switch and four sliders for size,
 * spacing, rotation and interleaving. refreshWatermarkUi copies the stored watermark info from the
 * CutoutActivity's transform view into the controls and labels, and runs again on every resume and
 * after each toggle. User input flows the other way: the switch and slider callbacks find the
 * selected layer of type "watermark" through editorHolder, then update, redraw and record it.
 * Before any programmatic change to the switch, its listener is detached and then reattached 350
 * ms later, so the change does not loop back into onCheckedChanged.
 */
package app.cutout.watermark

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import app.cutout.support.ProgressValueChangeListener
import analytics2.AnalyticsLogger
import cutout.helper.WatermarkHelper
import com.melvovan.drararix.lib.common.view.SwitchButton
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentWatermarkSettingBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

/**
 * Acts as its own switch and slider listener, so every control event ends in onCheckedChanged or
 * onItemAction.
 */
class WatermarkSettingFragment :
    BaseFragment<CutoutFragmentWatermarkSettingBinding>(CutoutFragmentWatermarkSettingBinding::inflate),
    SwitchButton.OnCheckedChangeListener, ProgressValueChangeListener {

    /**
     * Supplies the transform view that edits are written to. While it is null, toggles and slider
     * moves only change labels, panel visibility and analytics.
     */
    var editorHolder: WatermarkHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.tileSwitchBtn.setOnCheckedChangeListener(this)
        binding.watermarkSizeSlider.setOnProgressValueChangeListener(this)
        binding.watermarkSpacingSlider.setOnProgressValueChangeListener(this)
        binding.watermarkRotateSlider.setOnProgressValueChangeListener(this)
        binding.watermarkInterleavingSlider.setOnProgressValueChangeListener(this)

        // The labels take one width once they are laid out.
        binding.root.post(WatermarkSizeAligner(this))
    }

    // 设置平铺参数配置区域可见性的辅助方法
    fun setTileConfigVisible(isVisible: Boolean, animate: Boolean) {
        val binding = binding ?: return
        // The animated path makes the panel VISIBLE when the fade starts, so a GONE panel can fade
        // in. It sets GONE only when a hide finishes, so the space collapses after the fade rather
        // than before it.
        if (animate) {
            // 使用简单的渐变动画
            binding.tileConfigLayout.animate()
                .alpha(if (isVisible) 1f else 0f)
                .setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.tileConfigLayout.visibility = View.VISIBLE
                        // Sets alpha to the end opposite the target: 0 before a fade-in and 1
                        // before a fade-out.
                        binding.tileConfigLayout.alpha = if (isVisible) 0f else 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.tileConfigLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                })
                .start()
        } else {
            // 无动画直接设置可见性
            binding.tileConfigLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reattaches this fragment as the tile switch listener, unless the fragment is no longer
     * added. restoreTileSwitch posts it.
     */
    private val switchUpdater = Runnable {
        if (!isAdded) return@Runnable
        binding?.tileSwitchBtn?.setOnCheckedChangeListener(this)
    }

    /**
     * Detaches the tile switch listener now and reattaches it 350 ms later, so isChecked changes
     * the caller makes in between do not trigger onCheckedChanged. Each call posts another delayed
     * reattach.
     */
    fun restoreTileSwitch() {
        val binding = binding ?: return
        binding.tileSwitchBtn.setOnCheckedChangeListener(null)
        binding.tileSwitchBtn.postDelayed(switchUpdater, 350)
    }

    /**
     * Reads watermark info from the hosting CutoutActivity rather than from editorHolder. If the
     * host is another activity or has no watermark, the switch is turned off and disabled and the
     * tile panel is hidden.
     */
    fun refreshWatermarkUi() {
        val binding = binding ?: return
        val watermarkInfo =
            (activity as? CutoutActivity)?.binding?.transformView?.watermarkInfo
        if (watermarkInfo == null) {
            restoreTileSwitch()
            binding.tileSwitchBtn.isChecked = false
            binding.tileSwitchBtn.isEnabled = false
            setTileConfigVisible(false, animate = false)
            return
        }

        // With a watermark present, the switch is enabled and the panel is shown or hidden at once
        // to match isTiled.
        binding.tileSwitchBtn.isEnabled = true
        setTileConfigVisible(watermarkInfo.isTiled, animate = false)

        // 更新UI时临时移除监听器，避免触发onCheckedChanged
        restoreTileSwitch()
        binding.tileSwitchBtn.isChecked = watermarkInfo.isTiled

        // setProgressPercent returns the resulting slider progress. The label shows that
        // progress, not the stored value.
        val percentage = watermarkInfo.watermarkScale
        val sizeProgress =
            binding.watermarkSizeSlider.setProgressPercent(percentage)
        binding.watermarkSizeProgressTv.text = sizeProgress.toString()

        val sp = watermarkInfo.watermarkSpacing
        val spProgress =
            binding.watermarkSpacingSlider.setProgressPercent(sp)
        binding.watermarkSpacingProgressTv.text = spProgress.toString()

        val angle = watermarkInfo.watermarkAngle
        // Rotation skips the percent mapping: the stored angle is truncated to whole degrees for
        // both slider and label, so 45.7 shows as 45.
        binding.watermarkRotateSlider.setProgress(angle.toInt())
        binding.watermarkRotateProgressTv.text = angle.toInt().toString()

        val interleaving = watermarkInfo.watermarkInterLeaving
        val interleavingProgress =
            binding.watermarkInterleavingSlider.setProgressPercent(interleaving)
        binding.watermarkInterleavingProgressTv.text = interleavingProgress.toString()
    }

    override fun onResume() {
        super.onResume()
        refreshWatermarkUi()
    }

    /**
     * Fires only for user toggles, because in this class every programmatic isChecked change
     * happens while the listener is detached. It logs an analytics event on each toggle.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        AnalyticsLogger.logEvent("click_AddLogo_TileEffect")

        // 先更新图层状态
        editorHolder?.binding?.transformView?.apply {
            // Only a selected layer of type "watermark" is changed. With none, the layer and its
            // record are left untouched and only the UI updates.
            val currentLayer = selectedLayer?.takeIf { it.layer.layerType == "watermark" }
            if (currentLayer != null) {
                // Sets tiling mode to the switch state with keepMatrix and invalidate both true,
                // then saves a layer record.
                currentLayer.updateWatermark(
                    useWatermarkMode = isChecked,
                    invalidate = true,
                    keepMatrix = true
                )
                saveLayerRecord()
            }
        }

        // 再更新UI
        setTileConfigVisible(isChecked, animate = true)
        // Re-reads the stored info, so the switch and panel end up set from the activity's
        // watermark state, not from isChecked alone.
        refreshWatermarkUi()
    }

    /**
     * The label always shows value. Size, spacing and interleaving write the slider's
     * progressPercent to the layer instead, while rotation writes value itself. A type of 0 logs
     * the slider's analytics event, and a type of 2 saves a layer record.
     */
    override fun onItemAction(value: Int, view: View, type: Int) {
        val binding = binding ?: return
        if (view is ProgressSliderView) {
            val id = view.id
            if (id == R.id.watermarkSizeSlider) {
                binding.watermarkSizeProgressTv.text = value.toString()
                editorHolder?.let {
                    val scale = view.progressPercent
                    val transformView = it.binding.transformView
                    val currentLayer =
                        transformView.selectedLayer?.takeIf { layerItem ->
                            layerItem.layer.layerType == "watermark"
                        }
                    if (currentLayer != null) {
                        // Scale goes through applyWatermarkScale, which also receives type, and
                        // the whole transform view is redrawn. The other sliders redraw through
                        // the layer's parentView.
                        currentLayer.applyWatermarkScale(scale, type)
                        transformView.invalidate()
                        if (type == 2)
                            transformView.saveLayerRecord()
                    }
                }
                if (type == 0) {
                    AnalyticsLogger.logEvent("drag_AddLogo_Size")
                }
            } else if (id == R.id.watermarkSpacingSlider) {
                binding.watermarkSpacingProgressTv.text = value.toString()
                editorHolder?.let {
                    val progress = view.progressPercent
                    val transformView = it.binding.transformView
                    val currentLayer =
                        transformView.selectedLayer?.takeIf { layerItem ->
                            layerItem.layer.layerType == "watermark"
                        }
                    if (currentLayer != null) {
                        // Copies the info with the new spacing and stores it back before drawing,
                        // so the stored layer info and the drawn watermark agree. With no
                        // watermark info nothing is redrawn, yet type 2 still saves a record.
                        currentLayer.layer.watermarkInfo?.let { info ->
                            val updated = info.copy(watermarkSpacing = progress)
                            currentLayer.layer.watermarkInfo = updated
                            currentLayer.drawWatermark(updated)
                            currentLayer.parentView.invalidate()
                        }
                        if (type == 2)
                            transformView.saveLayerRecord()
                    }
                }
                if (type == 0) {
                    AnalyticsLogger.logEvent("drag_AddLogo_Spacing")
                }
            } else if (id == R.id.watermarkRotateSlider) {
                binding.watermarkRotateProgressTv.text = value.toString()
                editorHolder?.let {
                    // The raw slider value is used as degrees: value 30 becomes an angle of 30f,
                    // and refreshWatermarkUi maps it back with toInt.
                    val rotate = value.toFloat()
                    val transformView = it.binding.transformView
                    val currentLayer =
                        transformView.selectedLayer?.takeIf { layerItem ->
                            layerItem.layer.layerType == "watermark"
                        }
                    if (currentLayer != null) {
                        currentLayer.layer.watermarkInfo?.let { info ->
                            val updated = info.copy(watermarkAngle = rotate)
                            currentLayer.layer.watermarkInfo = updated
                            currentLayer.drawWatermark(updated)
                            currentLayer.parentView.invalidate()
                        }
                        if (type == 2)
                            transformView.saveLayerRecord()
                    }
                }
                if (type == 0) {
                    AnalyticsLogger.logEvent("drag_AddLogo_Rotation")
                }
            } else if (id == R.id.watermarkInterleavingSlider) {
                binding.watermarkInterleavingProgressTv.text = value.toString()
                editorHolder?.let {
                    val interleaving = view.progressPercent
                    val transformView = it.binding.transformView
                    val currentLayer =
                        transformView.selectedLayer?.takeIf { layerItem ->
                            layerItem.layer.layerType == "watermark"
                        }
                    if (currentLayer != null) {
                        // Follows the same copy, store and redraw steps as spacing, for the
                        // interleaving field.
                        currentLayer.layer.watermarkInfo?.let { info ->
                            val updated = info.copy(watermarkInterLeaving = interleaving)
                            currentLayer.layer.watermarkInfo = updated
                            currentLayer.drawWatermark(updated)
                            currentLayer.parentView.invalidate()
                        }
                        if (type == 2)
                            transformView.saveLayerRecord()
                    }
                }
                if (type == 0) {
                    AnalyticsLogger.logEvent("drag_AddLogo_Offset")
                }
            }
        }
    }
}
