/*
 * Shows one string per row of item_update_desc, inflated through DataBindingUtil, with each row's
 * text view set to its string.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import base.BaseBindingAdapter
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ItemUpdateDescBinding

class VersionLogAdapter : BaseBindingAdapter<String, ItemUpdateDescBinding>(
    { inflater, parent, attach -> DataBindingUtil.inflate(inflater, R.layout.item_update_desc, parent, attach) }
) {
    override fun bind(binding: ItemUpdateDescBinding, data: String, position: Int) {
        binding.descTv.text = data
    }
}
