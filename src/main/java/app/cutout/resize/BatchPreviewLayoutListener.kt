package app.cutout.resize

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifyPreviewBinding
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifyPreviewActivity

class BatchPreviewLayoutListener(private val activity: BatchModifyPreviewActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        i: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int,
        i8: Int
    ) {
        // Removed first so the resizing below, which triggers another layout, runs only once.
        view.removeOnLayoutChangeListener(this)
        val layoutParams: ViewGroup.LayoutParams = activity.binding?.titleLayout!!.layoutParams
        // The title grows by activity.statusBarInset and takes the same value as top padding, so its
        // inner height stays the same.
        layoutParams.height = layoutParams.height + activity.statusBarInset
        activity.binding?.titleLayout!!.layoutParams = layoutParams
        activity.binding?.titleLayout!!.setPadding(
            activity.binding?.titleLayout!!.paddingLeft,
            activity.statusBarInset,
            activity.binding?.titleLayout!!.paddingRight,
            activity.binding?.titleLayout!!.paddingBottom
        )
        val layoutParams2: ViewGroup.LayoutParams = activity.binding?.cropImageView!!.layoutParams
        (layoutParams2 as ViewGroup.MarginLayoutParams).bottomMargin += activity.bottomBarInset
        activity.binding?.cropImageView!!.layoutParams = layoutParams2
    }
}
