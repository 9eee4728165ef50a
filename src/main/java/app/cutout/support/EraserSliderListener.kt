package app.cutout.support

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding

class EraserSliderListener(val host: EnhanceAiEraserLayout) : ViewActionListener {
    /**
     * Progress is scaled by 1/100, so 50 becomes 0.5. eventType 2 passes false and every other
     * type passes true.
     */
    override fun onViewAction(progress: Int, view: View, eventType: Int) {
        (host.binding as CutoutEnhanceAiEraserLayoutBinding)
            .fixImageView.updateProgress(progress * 1f / 100, eventType != 2)
    }
}
