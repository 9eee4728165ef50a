package app.cutout.support

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding

class EraserSliderListener(val host: EnhanceAiEraserLayout) : ProgressValueChangeListener {
    /**
     * The slider's 0..100 is the brush size as a percentage of the largest.
     */
    override fun onItemAction(progress: Int, view: View?, eventType: Int) {
        (host.binding as CutoutEnhanceAiEraserLayoutBinding)
            .fixImageView.setBrushSizeProgress(progress)
    }
}
