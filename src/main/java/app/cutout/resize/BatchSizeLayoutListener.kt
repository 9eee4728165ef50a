package app.cutout.resize

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifySizeBinding
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity

class BatchSizeLayoutListener(private val activity: BatchModifySizeActivity) :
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
        // Removed first so the resizing below, which triggers another layout, runs only once.
        view.removeOnLayoutChangeListener(this)
        val titleParams: ViewGroup.LayoutParams = activity.binding?.titleLayout!!.layoutParams
        // The title grows by activity.statusBarInset and takes the same value as top padding, so its inner
        // height stays the same.
        titleParams.height = titleParams.height + activity.statusBarInset
        activity.binding?.titleLayout!!.layoutParams = titleParams
        activity.binding?.titleLayout!!.setPadding(
            activity.binding?.titleLayout!!.paddingLeft,
            activity.statusBarInset,
            activity.binding?.titleLayout!!.paddingRight,
            activity.binding?.titleLayout!!.paddingBottom
        )
        val actionParams: ViewGroup.LayoutParams = activity.binding?.actionLayout!!.layoutParams
        // The action layout grows by activity.bottomBarInset and takes the same value as bottom padding, so
        // its inner height stays the same.
        actionParams.height = actionParams.height + activity.bottomBarInset
        activity.binding?.actionLayout!!.layoutParams = actionParams
        activity.binding?.actionLayout!!.setPadding(
            activity.binding?.actionLayout!!.paddingLeft,
            activity.binding?.actionLayout!!.paddingTop,
            activity.binding?.actionLayout!!.paddingRight,
            activity.bottomBarInset
        )
    }
}
