/*
 * Puts each string item into descTv, while inflation comes from the binding function passed on to
 * BaseBindingAdapter.
 */
package app.vip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.adapter.BaseBindingAdapter
import com.melvovan.drararix.module.vip.databinding.VipItemVipDescBinding

class VipDescBinder(
    binding: (LayoutInflater, ViewGroup?, Boolean) -> VipItemVipDescBinding
) : BaseBindingAdapter<String, VipItemVipDescBinding>(binding) {
    override fun bindItem(binding: VipItemVipDescBinding, data: String, position: Int) {
        binding.descTv.text = data
    }
}
