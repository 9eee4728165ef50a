/*
 * Adjusts the batch preview layout once, on its first layout pass, for the system bar insets the
 * activity holds. The title bar grows by the status bar inset and takes that inset as its top
 * padding. The crop image's bottom margin grows by the bottom bar inset.
 */
package app.cutout.resize

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifyPreviewBinding
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifyPreviewActivity

class BatchPreviewLayoutListener(private val activity: BatchModifyPreviewActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener unregisters itself first so these additions happen only once; otherwise
        // each later layout pass would add the insets again.
        view.removeOnLayoutChangeListener(this)
        val titleParams: ViewGroup.LayoutParams = activity.binding?.titleLayout!!.layoutParams
        // The title grows by activity.statusBarInset and takes the same value as top padding, so its
        // inner height stays the same.
        titleParams.height = titleParams.height + activity.statusBarInset
        activity.binding?.titleLayout!!.layoutParams = titleParams
        activity.binding?.titleLayout!!.setPadding(
            activity.binding?.titleLayout!!.paddingLeft,
            activity.statusBarInset,
            activity.binding?.titleLayout!!.paddingRight,
            activity.binding?.titleLayout!!.paddingBottom
        )
        // The cast needs margin layout params from the parent; for example, a 16 px margin with a
        // 48 px inset becomes 64.
        val cropImageParams: ViewGroup.LayoutParams = activity.binding?.cropImageView!!.layoutParams
        (cropImageParams as ViewGroup.MarginLayoutParams).bottomMargin += activity.bottomBarInset
        activity.binding?.cropImageView!!.layoutParams = cropImageParams
    }
}
