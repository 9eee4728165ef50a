/*
 * One-shot layout listener that grows the preview screen's title bar by extraTopMargin and moves
 * its content down by setting that amount as top padding.
 */
package taltalix

import android.view.View
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity

/**
 * Title padding listener
 */
class TitlePaddingListener(
    val activity: BackgroundImagePreviewActivity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this run once; otherwise the resize below would trigger
        // another layout and add the margin again.
        v.removeOnLayoutChangeListener(this)
        activity.binding.titleLayout.layoutParams = activity.binding.titleLayout.layoutParams.apply {
            height += activity.extraTopMargin
        }
        activity.binding.titleLayout.setPadding(
            activity.binding.titleLayout.paddingLeft,
            activity.extraTopMargin,
            activity.binding.titleLayout.paddingRight,
            activity.binding.titleLayout.paddingBottom
        )
    }
}
