package app.cutout.layout

import android.view.View
import app.cutout.support.ViewActionListener

class RetouchSeekListener(
    private val layout: CutoutImageRetouchLayout,
) : ViewActionListener {

    override fun onViewAction(value: Int, view: View?, eventType: Int) {
        // The scale is value/100, so 50 gives 0.5. The flag is false only for eventType 2.
        layout.binding.fixImageView.setScale(
            value * 1.0f / 100,
            eventType != 2
        )
    }
}
