/*
 * Offers an upgrade or a dismissal: the vip button triggers onVipClick and the cancel text
 * triggers onClose on the listener. Binding clicks arrive here because initData sets this fragment
 * as the click listener.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.os.Bundle
import android.view.View
import com.pelnemex.baselib.base.ui.BaseFragment
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.FragmentRemoveWatermarkBinding
import unnamed.CutoutListener

class RemoveWatermarkFragment :
    BaseFragment<FragmentRemoveWatermarkBinding>(FragmentRemoveWatermarkBinding::inflate),
    View.OnClickListener {

    /**
     * Set by the host; while it is null, clicks do nothing.
     */
    var listener: CutoutListener? = null

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vipBtn -> {
                listener?.onVipClick()
            }

            R.id.cancelTv -> {
                listener?.onClose()
            }
        }
    }
}
