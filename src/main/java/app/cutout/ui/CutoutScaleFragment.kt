/*
 * Keeps a progress slider in sync with the cutout scale and sends slider changes to an
 * ImageEditListener as a zoom fraction. onResume reads the current scale from whichever host
 * activity is present. initView configures the slider and attaches the listener. For any language
 * other than "zh" the slider is inverted: it shows 1 minus the scale, on a 0–70 range with a
 * default of 15.
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.cutout.model.BatchImageItem
import app.cutout.support.ProgressValueChangeListener
import app.gesture.CutoutMenuItem
import app.gesture.ImageEditListener
import com.pelnemex.common.LocalEnvUtil
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutCutoutScaleFragmentBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * Slider for adjusting the active cutout layer's scale factor.
 */
class CutoutScaleFragment :
    BaseFragment<CutoutCutoutScaleFragmentBinding>(CutoutCutoutScaleFragmentBinding::inflate),
    View.OnClickListener {
    var menuListener: ImageEditListener? = null

    override fun onResume() {
        super.onResume()
        // Only the first batch item is consulted for the batch host. An empty batch, or any other
        // host, falls back to 0.85.
        val scaleFactor = when (val host = activity) {
            is CutoutPreviewActivity -> host.binding.transformView.cutoutLayerScaleFactor
            is LorroVexActivity -> {
                val batchItems = host.adapter.items
                if (batchItems.isNotEmpty()) {
                    (batchItems[0] as BatchImageItem).scaleFactor
                } else {
                    0.85f
                }
            }
            else -> 0.85f
        }
        // Example: a scale of 0.85 shows as 15 outside "zh", which matches the inverted default,
        // and as 85 in "zh".
        val displayScale = if (LocalEnvUtil.getLanguage() != "zh") 1f - scaleFactor else scaleFactor
        binding.progressSlider.setProgress(Math.round(displayScale * 100))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        if (LocalEnvUtil.getLanguage() != "zh") {
            binding.progressSlider.minValue = 0
            binding.progressSlider.maxValue = 70
            binding.progressSlider.defaultProgress = 15
            // Once the range changes, text bounds are re-measured and layout is requested so that
            // the slider redraws with the new limits.
            binding.progressSlider.measureTextBounds()
            binding.progressSlider.requestLayout()
        }
        binding.progressSlider.setOnProgressValueChangeListener(
            object : ProgressValueChangeListener {
                override fun onItemAction(position: Int, view: View?, itemType: Int) {
                    val progress = if (LocalEnvUtil.getLanguage() != "zh") {
                        // This undoes the inversion, so position 15 becomes zoom 0.85. Over the
                        // 0–70 range, zoom runs from 1.0 down to 0.30.
                        100 - position
                    } else {
                        position
                    }
                    menuListener?.setZoom(progress.toFloat() / 100.0f)
                }
            }
        )
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.confirmIv) {
            // Confirming returns the listener to the default touch mode.
            menuListener?.setTouchMode(CutoutMenuItem.MENU_DEFAULT)
        }
    }
}
