/*
 * Runs the bottom sheet where the user picks an image ratio and image count before generating. Its
 * arguments seed the radio group, the ratio choice and funType. A lazily built ratio adapter is
 * shared with the click handlers and RatioSelectRunnable. The generator activity is reached
 * through generatorActivity. Arrow tips fade in and out, and follow-up work is scheduled through
 * ArrowTipsHideRunnable.
 */
package app.cutout.taltalix

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ai.painting.AiPaintingRatioAdapter
import app.base.BaseBindingSheet
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import com.google.android.material.search.TargetClickListener
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTaltaLixConfigBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

class TaltaLixConfigFragment : BaseBindingSheet<CutoutBottomSheetTaltaLixConfigBinding>(TaltaLixConfigFragment.BindingInflater) {

    companion object {
        private const val ARG_RATIO_INDEX = "ratioIndex"
        private const val ARG_IMAGE_NUMBER = "imageNumbers"
        private const val ARG_FUN_TYPE = "funType"
    }

    /**
     * Generate pushes its settings here only when this is set.
     */
    var generatorActivity: TaltaLixGeneratorActivity? = null

    /**
     * Built by AdapterFactory type 0 on the first read of value. It is shared by setupViews,
     * RatioSelectRunnable and the click handlers.
     */
    val sizeAdapter: Lazy<Any> = lazy(AdapterFactory(this, 0))

    /**
     * Tracks the last state asked for, so repeated calls with the same value do nothing.
     */
    var arrowTipsVisible = false
    /**
     * The value 12 is the only one that shows the best-ratio option and its mark. It also forms
     * part of the stored keys.
     */
    var funType = 12

    override fun getPanelHeight(): Int = -2

    override fun setupViews(savedInstanceState: Bundle?) {
        val binding = this.binding!!
        val bestRatioLayoutParams = binding.bestRatioTv.layoutParams
        val screenWidth = ScreenUtils.getScreenWidth()
        // 56dp in pixels
        val bestRatioWidth = (Resources.getSystem().displayMetrics.density * 56 + 0.5f).toInt()
        // Example: a screen 1080 px wide at density 3 gives 56 dp = 168 px and a margin of (1080 -
        // 168) / 2 = 456. The width is then 24 + 456 = 480 px.
        val marginStart = (screenWidth - bestRatioWidth) / 2
        // 8dp in pixels
        bestRatioLayoutParams.width = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt() + marginStart
        binding.bestRatioTv.layoutParams = bestRatioLayoutParams

        // A missing bundle gives null, which falls to one image, as does any value other than 2 or
        // 4.
        val imageNumber = arguments?.getInt(ARG_IMAGE_NUMBER, 1)
        when (imageNumber) {
            4 -> binding.numberRg.check(R.id.fourRb)
            2 -> binding.numberRg.check(R.id.twoRb)
            else -> binding.numberRg.check(R.id.oneRb)
        }

        // -1 means best ratio when no index was passed.
        val ratioIndex = arguments?.getInt(ARG_RATIO_INDEX, -1) ?: -1
        funType = arguments?.getInt(ARG_FUN_TYPE, 12) ?: 12
        
        binding.bestRatioTv.setVisibleOnMainThread(funType == 12)
        binding.ratioMarkIv.setVisibleOnMainThread(funType == 12)
        
        // Posting defers the selection until after the adapter is set on the next line.
        binding.root.post(RatioSelectRunnable(this, ratioIndex))
        binding.sizeRecycler.adapter = sizeAdapter.value as AiPaintingRatioAdapter
        
        setDimBackground(ContextCompat.getColor(requireContext(), BaseR.color.color66000000), 5)
        
        binding.closeIv.setOnClickListener(ClickDispatcher(this, 0))
        binding.generateBtn.setOnClickListener(GenerateClickHandler(this, 0))
        binding.bestRatioTv.setOnClickListener(BestRatioClickHandler(this, 0))
        binding.ratioMarkIv.setOnClickListener(TargetClickListener(this, 1))
    }

    fun setArrowTipsVisible(visible: Boolean) {
        val shouldChange = arrowTipsVisible != visible
        // If the view is not bound, the request is dropped and arrowTipsVisible keeps its old
        // value.
        if (shouldChange && isBound()) {
            arrowTipsVisible = visible
            // A fade-in starts from 0 and runs to 1. A fade-out runs from 1 to 0.
            val alpha = if (visible) 0.0f else 1.0f
            val binding = this.binding!!
            binding.arrowTipsView.alpha = alpha
            // The tips must be visible before a fade-in. After a fade-out, the end action hides
            // them.
            if (visible) binding.arrowTipsView.setVisibleOnMainThread(true)
            binding.arrowTipsView.animate()
                .alpha(1 - alpha)
                .setDuration(200L)
                .withEndAction(ArrowTipsHideRunnable(visible, this))
                .start()
        }
    }

    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutBottomSheetTaltaLixConfigBinding {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): CutoutBottomSheetTaltaLixConfigBinding {
            return CutoutBottomSheetTaltaLixConfigBinding.inflate(inflater, root, attachToRoot)
        }
    }
}
