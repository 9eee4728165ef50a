/*
 * A one-shot layout listener for CutoutActivity. It sizes the blank view from the measured cutout
 * menu sheet, sets a default 1600x1600 origin cut size on the activity and the transform view, and
 * then shows the cut-size fragment. It runs after layout because the sheet's height is only known
 * once the view has been measured.
 */
package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import appcontext.AppContextHolder

class BlankViewLayoutListener3(val activity: CutoutActivity) : View.OnLayoutChangeListener {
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
        // Removing itself first means later layout passes do not resize the blank view again or
        // reset the chosen cut size.
        view.removeOnLayoutChangeListener(this)

        val binding: CutoutActivityBinding = activity.binding as CutoutActivityBinding

        val blankParams = binding.blankView.layoutParams
        // For example, a 300px sheet with menuMargin 24 and index 48 gives a 372px blank view.
        blankParams.height = binding.cutoutMenuSheetLayout.height + activity.menuMargin + activity.index
        binding.blankView.setLayoutParams(blankParams)

        val defaultCutSize = CutSize(
            width = 1600,
            height = 1600,
            proportion = 2,
            proportionStr = "1600x1600px",
            name = AppContextHolder.appContext.context.getString(R.string.key_origin_image),
            icon = CutoutR.drawable.cutout_img_origin
        )
        // The same CutSize instance is stored on the activity and handed to the transform view.
        activity.originCutSize = defaultCutSize

        binding.transformView.setCutSize(defaultCutSize, false)
        binding.transformView.setBackgroundColor(-1, true, false)
        activity.showFragment(4, activity.cutSizeFragment, false)
    }
}
