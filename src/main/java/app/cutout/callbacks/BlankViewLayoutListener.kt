/*
 * After the first layout pass, sizes the cutout screen's blank spacer, sets a 1600x1600 origin
 * canvas size on the transform view and switches to the default menu.
 */
package app.cutout.callbacks

import android.view.View
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class BlankViewLayoutListener(
    private val activity: CutoutActivity
) : View.OnLayoutChangeListener {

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
        // Unregisters itself at once, so this setup runs on the first layout only and later
        // layouts cannot reset the canvas or grow the spacer again.
        view.removeOnLayoutChangeListener(this)
        with(activity) {
            val blankViewLayoutParams = binding.blankView.layoutParams
            // Spacer height is the measured menu sheet height plus extra space plus the bottom
            // inset, e.g. 300 + 40 + 24 = 364 px.
            blankViewLayoutParams.height = binding.cutoutMenuSheetLayout.height + extraBlankHeight + bottomInset
            binding.blankView.layoutParams = blankViewLayoutParams

            val originString = AppContextHolder.Companion.getInstance().getContext().getString(R.string.key_origin_image)
            val cutoutImgOrigin = CutoutR.drawable.cutout_img_origin
            val size = CutSize(1600, 1600, 2, "1600x1600px", originString, cutoutImgOrigin)
            // The same CutSize object is kept on the activity and passed to the transform view, so
            // both see the same size.
            cutSize = size

            binding.transformView.setCutSize(size, false)
            binding.transformView.setBackgroundColor(-1, true, false)

            switchMenu(4, defaultMenu, false)
        }
    }
}
