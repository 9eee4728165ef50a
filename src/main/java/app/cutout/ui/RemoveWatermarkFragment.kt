/*
 * Shows the remove-watermark panel and forwards its two buttons to menuListener. Cancel puts the
 * touch mode back to the watermark menu, and the vip button asks for tips.
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.gesture.CutoutMenuItem
import app.gesture.ImageEditListener
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutRemoveWatermarkFragmentBinding

class RemoveWatermarkFragment : BaseFragment<CutoutRemoveWatermarkFragmentBinding>(CutoutRemoveWatermarkFragmentBinding::inflate), View.OnClickListener {

    /**
     * This is set from outside the fragment; while it is null, both buttons do nothing.
     */
    var menuListener: ImageEditListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelTv -> menuListener?.setTouchMode(CutoutMenuItem.MENU_WATERMARK)
            R.id.vipBtn -> menuListener?.showTips()
        }
    }
}
