/*
 * Turns slider progress back into a scale factor, undoing the non-zh inversion, so progress 85 in
 * zh and 15 elsewhere both give 0.85.
 */
package app.cutout.watermark

import android.view.View
import app.cutout.support.ProgressValueChangeListener
import com.pelnemex.common.LocalEnvUtil

class ScaleSliderListener(private val owner: CutoutScaleFragment) : ProgressValueChangeListener {

    override fun onItemAction(progress: Int, view: View?, source: Int) {
        val language = LocalEnvUtil.getLanguage()
        val value = (if (language != "zh") {
            100 - progress
        } else {
            progress
        }).toFloat()
        owner.listener?.setCutoutScale(value / 100f)
    }

}
