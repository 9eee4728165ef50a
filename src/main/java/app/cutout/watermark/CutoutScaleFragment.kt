/*
 * Lets the user set the cutout scale with a slider. initView sets the slider range for non-zh
 * locales and attaches a ScaleSliderListener, which sends each change to listener. On every
 * resume, onResume reads the current scale from the host activity and moves the slider to match.
 * Confirm passes MENU_DEFAULT to setTemplate.
 */
package app.cutout.watermark

import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import app.cutout4.LorroVexItem
import com.pelnemex.common.LocalEnvUtil
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutCutoutScaleFragmentBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType
import kotlin.math.roundToInt

class CutoutScaleFragment :
    BaseFragment<CutoutCutoutScaleFragmentBinding>(CutoutCutoutScaleFragmentBinding::inflate), View.OnClickListener {

    var listener: CutoutEditCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.clickListener = this
        val language = LocalEnvUtil.getLanguage()
        // Outside Chinese locales the slider shows the inverted scale, so its range differs
        if (language != "zh") {
            binding!!.progressSlider.apply {
                minValue = 0
                maxValue = 70
                setProgress(15)
                // Re-measures and lays out the slider again after its range changes in code.
                measureTextBounds()
                requestLayout()
            }
        }
        binding!!.progressSlider.setOnProgressValueChangeListener(ScaleSliderListener(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                listener?.setTemplate(MenuType.MENU_DEFAULT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // activity is nullable, so a null host falls through to the else branch and the 0.85
        // default.
        val defalutScale = activity.let {
            when (it) {
                is CutoutPreviewActivity -> {
                    (it.binding as CutoutActivityPreviewBinding).transformView.cutoutScaleFactor
                }

                is LorroVexActivity -> {
                    // Only the first adapter item's scale is shown, even when there are more
                    // items.
                    val items = it.adapter.items
                    return@let if (items.isNotEmpty()) {
                        (items[0] as LorroVexItem).cutoutScale
                    } else {
                        0.85f
                    }
                }

                else -> {
                    return@let 0.85f
                }
            }
        }
        val language = LocalEnvUtil.getLanguage()
        // Example: a scale of 0.85 gives 85 in zh and 15 elsewhere. The float product is rounded
        // to the nearest whole number.
        val value = if (language != "zh") {
            (1 - defalutScale) * 100
        } else {
            defalutScale * 100
        }
        // This runs on each resume, so a scale changed elsewhere while the fragment was hidden
        // shows up here.
        binding!!.progressSlider.setProgress(value.roundToInt())
    }

}
