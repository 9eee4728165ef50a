/*
 * Passes taps from the rotate panel to the host CutoutActivity: rotate 90 degrees either way, flip
 * either axis, or confirm with MENU_ROTATE. Taps do nothing until a caller sets cutoutActivity.
 */
package app.cutout.watermark

import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutRotateFragmentBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.MenuType

class CutoutRotateFragment : BaseFragment<CutoutRotateFragmentBinding>(CutoutRotateFragmentBinding::inflate),
    View.OnClickListener {

    var cutoutActivity: CutoutActivity? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                cutoutActivity?.setTemplate(MenuType.MENU_ROTATE)
            }

            R.id.rotateLeftTv -> {
                // Both rotations use 90 degrees, and the boolean picks the direction, true for the
                // left button.
                cutoutActivity?.rotateLayer(90f, true)
            }

            R.id.rotateRightTv -> {
                cutoutActivity?.rotateLayer(90f, false)
            }

            R.id.flipHorizontalTv -> {
                cutoutActivity?.flipLayer(true)
            }

            R.id.flipVerticalTv -> {
                cutoutActivity?.flipLayer(false)
            }
        }
    }

}
