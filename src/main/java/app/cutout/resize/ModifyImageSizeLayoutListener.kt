package app.cutout.resize

import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityModifyImageSizeBinding
import com.melvovan.drararix.module.cutout.ui.resize.ModifyImageSizeActivity

class ModifyImageSizeLayoutListener(private val activity: ModifyImageSizeActivity) :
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
        view.removeOnLayoutChangeListener(this)
        val layoutParams: ViewGroup.LayoutParams = activity.binding?.titleLayout!!.layoutParams
        layoutParams.height = layoutParams.height + activity.statusBarInset
        activity.binding?.titleLayout!!.layoutParams = layoutParams
        activity.binding?.titleLayout!!.setPadding(
            activity.binding?.titleLayout!!.paddingLeft,
            activity.statusBarInset,
            activity.binding?.titleLayout!!.paddingRight,
            activity.binding?.titleLayout!!.paddingBottom
        )
        val layoutParams2: ViewGroup.LayoutParams = activity.binding?.actionLayout!!.layoutParams
        layoutParams2.height = layoutParams2.height + activity.bottomBarInset
        activity.binding?.actionLayout!!.layoutParams = layoutParams2
        activity.binding?.actionLayout!!.setPadding(
            activity.binding?.actionLayout!!.paddingLeft,
            activity.binding?.actionLayout!!.paddingTop,
            activity.binding?.actionLayout!!.paddingRight,
            activity.bottomBarInset
        )
    }
}
