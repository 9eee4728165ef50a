package app.cutout.layout

import android.view.View
import app.cutout.support.ProgressValueChangeListener

class RetouchSeekListener(
    private val layout: CutoutImageRetouchLayout,
) : ProgressValueChangeListener {

    override fun onItemAction(value: Int, view: View?, eventType: Int) {
        // The slider's 0..100 is the brush size as a percentage of the largest.
        layout.binding.fixImageView.setBrushSizeProgress(value)
    }
}
