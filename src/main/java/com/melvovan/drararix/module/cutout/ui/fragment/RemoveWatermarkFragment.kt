/*
 * Hosts the remove-watermark panel and sends its button taps to the optional cutoutMenu listener.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.os.Bundle
import android.view.View
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.module.cutout.R
import listener.CutoutEditListener
import databinding.CutoutRemoveWatermarkFragmentBinding

class RemoveWatermarkFragment :
    BaseFragment<CutoutRemoveWatermarkFragmentBinding>(CutoutRemoveWatermarkFragmentBinding::inflate),
    View.OnClickListener {

    var cutoutMenu: CutoutEditListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
    }

    /**
     * vipBtn forwards to onVipClick, cancelTv closes the menu, and other views are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.vipBtn -> cutoutMenu?.onVipClick()
            R.id.cancelTv -> cutoutMenu?.closeMenu()
        }
    }
}
