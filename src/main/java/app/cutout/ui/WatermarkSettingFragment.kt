/*
 * Shows and edits the watermark settings of the selected layer through a tile switch and four
 * sliders for size, spacing, rotation and interleaving. syncWatermarkUi copies the watermark info
 * held by CutoutActivity's transform view into these controls; it runs on resume and after each
 * tile toggle. The slider and switch callbacks write changes back through editorHolder's transform
 * view, and only when the current item's layer type is "watermark". A slider event with type 2
 * also commits the change, and one with type 0 logs an analytics event.
 */
package app.cutout.ui

import app.analytics.EventTracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import com.melvovan.drararix.lib.common.view.SwitchButton
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentWatermarkSettingBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.ProgressSliderView
import app.cutout.helper.WatermarkHelper
import app.idphoto.LayoutAdjustTask
import app.cutout.support.ProgressValueChangeListener
import toggle.DelayedSwitchReset

class WatermarkSettingFragment :
    BaseFragment<CutoutFragmentWatermarkSettingBinding>(CutoutFragmentWatermarkSettingBinding::inflate),
    SwitchButton.OnCheckedChangeListener,
    ProgressValueChangeListener {

    /**
     * Set from outside this class. While it is null, slider and switch events still update the
     * labels, send analytics and run the tile animation, but no layer is changed.
     */
    var editorHolder: WatermarkHelper? = null

    override fun initView(bundle: Bundle?) {
        binding!!.tileSwitchBtn.setOnCheckedChangeListener(this)
        binding!!.watermarkSizeSlider.setOnProgressValueChangeListener(this)
        binding!!.watermarkSpacingSlider.setOnProgressValueChangeListener(this)
        binding!!.watermarkRotateSlider.setOnProgressValueChangeListener(this)
        binding!!.watermarkInterleavingSlider.setOnProgressValueChangeListener(this)
        // The task is posted to the root view, so it runs on a later pass of the main thread,
        // after initView returns.
        binding!!.root.post(LayoutAdjustTask(this, 2))
    }

    /**
     * When animated, the layout is made visible and its alpha is set to the start value (0 to
     * show, 1 to hide) as the animation starts. It then fades over 200 ms and is set to GONE at
     * the end if hiding. Without animation only the visibility is set, and alpha is left as it is.
     */
    fun animateTileConfig(show: Boolean, animated: Boolean) {
        if (animated) {
            binding!!.tileConfigLayout.animate()
                .alpha(if (show) 1f else 0f)
                .setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding!!.tileConfigLayout.visibility = View.VISIBLE
                        binding!!.tileConfigLayout.alpha = if (show) 0f else 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding!!.tileConfigLayout.visibility = if (show) View.VISIBLE else View.GONE
                    }
                }).start()
        } else {
            binding!!.tileConfigLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The listener is removed so that the isChecked assignments that follow in syncWatermarkUi do
     * not call onCheckedChanged. The DelayedSwitchReset task is posted to run 350 ms later.
     */
    fun resetTileSwitch() {
        binding!!.tileSwitchBtn.setOnCheckedChangeListener(null)
        binding!!.tileSwitchBtn.postDelayed(DelayedSwitchReset(this, 1), 350L)
    }

    fun syncWatermarkUi() {
        // The result is null when the activity is not a CutoutActivity, its binding is null or no
        // watermark info is set. In that case the switch is turned off and disabled, and the tile
        // settings are hidden at once.
        val currentInfo = (activity as? CutoutActivity)?.binding?.transformView?.watermarkInfo
        if (currentInfo == null) {
            resetTileSwitch()
            binding!!.tileSwitchBtn.isChecked = false
            binding!!.tileSwitchBtn.isEnabled = false
            animateTileConfig(false, false)
            return
        }
        binding!!.tileSwitchBtn.isEnabled = true
        animateTileConfig(currentInfo.isTiled, false)
        // This must come before the isChecked assignment. onCheckedChanged itself calls
        // syncWatermarkUi, so an active listener here would re-enter that loop.
        resetTileSwitch()
        binding!!.tileSwitchBtn.isChecked = currentInfo.isTiled
        // setProgressPercent returns the number shown in the label, so the text always matches the
        // slider position it sets.
        val sizePercent = binding!!.watermarkSizeSlider.setProgressPercent(currentInfo.watermarkScale)
        binding!!.watermarkSizeProgressTv.text = sizePercent.toString()
        val spacingPercent = binding!!.watermarkSpacingSlider.setProgressPercent(currentInfo.watermarkSpacing)
        binding!!.watermarkSpacingProgressTv.text = spacingPercent.toString()
        // The angle is cast with toInt, which truncates toward zero: 45.9 gives progress and label
        // 45. This matches onItemAction, which reads the raw value as degrees.
        binding!!.watermarkRotateSlider.progress = currentInfo.watermarkAngle.toInt()
        binding!!.watermarkRotateProgressTv.text = currentInfo.watermarkAngle.toInt().toString()
        val interleavingPercent = binding!!.watermarkInterleavingSlider.setProgressPercent(currentInfo.watermarkInterLeaving)
        binding!!.watermarkInterleavingProgressTv.text = interleavingPercent.toString()
    }

    /**
     * Views that are not a ProgressSliderView are ignored. Each branch first writes the raw value
     * into its label, so the label changes even when no watermark layer is selected.
     */
    override fun onItemAction(value: Int, itemView: View?, type: Int) {
        val slider = itemView as? ProgressSliderView ?: return
        when (slider.id) {
            R.id.watermarkSizeSlider -> {
                binding!!.watermarkSizeProgressTv.text = value.toString()
                editorHolder?.let { holder ->
                    val percent = slider.progressPercent
                    val transformView = holder.binding.transformView
                    if (transformView.currentItem?.layer?.layerType == "watermark") {
                        // Size is the only setting applied through applyWatermarkScale, which also
                        // receives the event type. Afterwards the whole transform view is redrawn.
                        transformView.currentItem?.applyWatermarkScale(percent, type)
                        transformView.invalidate()
                        if (type == 2) {
                            transformView.commitChange()
                        }
                    }
                }
                if (type == 0) {
                    EventTracker.Companion.getInstance()
                    EventTracker.trackEvent("drag_AddLogo_Size")
                }
            }
            R.id.watermarkSpacingSlider -> {
                binding!!.watermarkSpacingProgressTv.text = value.toString()
                editorHolder?.let { holder ->
                    val percent = slider.progressPercent
                    val transformView = holder.binding.transformView
                    if (transformView.currentItem?.layer?.layerType == "watermark") {
                        transformView.currentItem?.let { layer ->
                            layer.layer.watermarkInfo?.let {
                                // copy changes only spacing and keeps the other watermark fields.
                                // The new info is stored on the layer before it is redrawn, so
                                // later edits build on it. If the layer has no watermarkInfo,
                                // nothing is redrawn, but type 2 still commits.
                                val updated = it.copy(watermarkSpacing = percent)
                                layer.layer.watermarkInfo = updated
                                layer.drawWatermark(updated)
                                layer.parentView.invalidate()
                            }
                        }
                        if (type == 2) {
                            transformView.commitChange()
                        }
                    }
                }
                if (type == 0) {
                    EventTracker.Companion.getInstance()
                    EventTracker.trackEvent("drag_AddLogo_Spacing")
                }
            }
            R.id.watermarkRotateSlider -> {
                binding!!.watermarkRotateProgressTv.text = value.toString()
                editorHolder?.let { holder ->
                    val angle = value.toFloat()
                    val transformView = holder.binding.transformView
                    if (transformView.currentItem?.layer?.layerType == "watermark") {
                        transformView.currentItem?.let { layer ->
                            layer.layer.watermarkInfo?.let {
                                val updated = it.copy(watermarkAngle = angle)
                                layer.layer.watermarkInfo = updated
                                layer.drawWatermark(updated)
                                layer.parentView.invalidate()
                            }
                        }
                        if (type == 2) {
                            transformView.commitChange()
                        }
                    }
                }
                if (type == 0) {
                    EventTracker.Companion.getInstance()
                    EventTracker.trackEvent("drag_AddLogo_Rotation")
                }
            }
            R.id.watermarkInterleavingSlider -> {
                binding!!.watermarkInterleavingProgressTv.text = value.toString()
                editorHolder?.let { holder ->
                    val percent = slider.progressPercent
                    val transformView = holder.binding.transformView
                    if (transformView.currentItem?.layer?.layerType == "watermark") {
                        transformView.currentItem?.let { layer ->
                            layer.layer.watermarkInfo?.let {
                                // This follows the same copy, store and redraw steps as spacing,
                                // changing only the interleaving percent.
                                val updated = it.copy(watermarkInterLeaving = percent)
                                layer.layer.watermarkInfo = updated
                                layer.drawWatermark(updated)
                                layer.parentView.invalidate()
                            }
                        }
                        if (type == 2) {
                            transformView.commitChange()
                        }
                    }
                }
                if (type == 0) {
                    EventTracker.Companion.getInstance()
                    EventTracker.trackEvent("drag_AddLogo_Offset")
                }
            }
        }
    }

    /**
     * The click is logged before the layer check, so every toggle is counted. The tiled flag is
     * applied and committed at once, with no type-based deferral as in the sliders. The tile
     * settings then fade, and syncWatermarkUi reloads every control from the activity's watermark
     * info.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        EventTracker.Companion.getInstance()
        EventTracker.trackEvent("click_AddLogo_TileEffect")
        editorHolder?.let { holder ->
            val transformView = holder.binding.transformView
            if (transformView.currentItem?.layer?.layerType == "watermark") {
                transformView.currentItem?.updateWatermark(isChecked, true, true)
                transformView.commitChange()
            }
        }
        animateTileConfig(isChecked, true)
        syncWatermarkUi()
    }

    /**
     * Reloads the controls each time the fragment resumes, so they show the watermark info the
     * activity holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        syncWatermarkUi()
    }
}
