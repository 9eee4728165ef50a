/*
 * Forwards each expand-percent change to the AI extender activity's stored value and to its canvas
 * view.
 */
package app.cutout.extender

import android.view.View
import app.cutout.support.ViewActionListener
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity

// AIExtender 扩展百分比变化回调
class ExpandPercentListener(
    val activity: AIExtenderActivity
) : ViewActionListener {
    /**
     * The view and position arguments are ignored, and the percent is passed on unchanged.
     */
    override fun onViewAction(percent: Int, view: View?, position: Int) {
        activity.expandPercent = percent
        activity.getBinding().aiExtenderCanvasView.setExpandPercent(percent)
    }
}
