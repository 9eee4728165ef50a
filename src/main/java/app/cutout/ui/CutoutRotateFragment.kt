/*
 * Rotate panel that maps each button to a rotate, flip or menu call on an externally assigned
 * CutoutActivity. It keeps no state of its own, and while cutoutActivity is null every click is
 * ignored.
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.gesture.CutoutMenuItem
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutRotateFragmentBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutRotateFragment :
    BaseFragment<CutoutRotateFragmentBinding>(CutoutRotateFragmentBinding::inflate),
    View.OnClickListener {
    var cutoutActivity: CutoutActivity? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // The nested checks work as one chain in which the first matching id wins. A null view or
        // an unlisted id falls through to the empty innermost branch.
        if (viewId == null || viewId != R.id.confirmIv) {
            if (viewId == null || viewId != R.id.rotateLeftTv) {
                if (viewId == null || viewId != R.id.rotateRightTv) {
                    if (viewId == null || viewId != R.id.flipHorizontalTv) {
                        if (viewId == null || viewId != R.id.flipVerticalTv) {
                        } else {
                            cutoutActivity?.flip(false)
                        }
                    } else {
                        // Horizontal flip passes true and vertical flip passes false.
                        cutoutActivity?.flip(true)
                    }
                } else {
                    // Both rotations pass 90 degrees. Only the flag differs: true for
                    // rotateLeftTv, false for rotateRightTv.
                    cutoutActivity?.rotate(90.0f, false)
                }
            } else {
                cutoutActivity?.rotate(90.0f, true)
            }
        } else {
            cutoutActivity?.selectMenu(CutoutMenuItem.MENU_ROTATE)
        }
    }
}
