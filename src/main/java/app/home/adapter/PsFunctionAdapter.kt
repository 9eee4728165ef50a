/*
 * Lays out function tiles as a two-column grid of squares, each with an image, a name and a VIP
 * badge. The tile size is computed once from the screen width. bind applies it, gives the first
 * row a larger top margin, and attaches a listener built from the adapter and the item.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionBinding
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import app.main.export.ToolsMenuData
import base.BaseBindingAdapter

class PsFunctionAdapter(
    val onFunctionClick: (Int, Boolean) -> Unit
) : BaseBindingAdapter<ToolsMenuData, ItemPsFunctionBinding>(PsFunctionInflater) {
    // Two columns sharing the screen width minus three 16dp gaps
    val itemSize =
        (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 3) / 2

    /**
     * Only bind reads this, so a change shows on an item only after it is bound again.
     */
    var vipEnabled = false

    override fun bind(binding: ItemPsFunctionBinding, item: ToolsMenuData, position: Int) {
        // Positions 0 and 1 form the top row and get 16dp above them; every later position gets
        // 8dp.
        val isTopRow = position / 2 == 0
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = itemSize
            width = itemSize
            topMargin = if (isTopRow) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            }
        }
        binding.vipIcon.setVisibleOnMainThread(vipEnabled && item.vipTag == 1)
        Glide.with(binding.image)
            .load(item.imageUrl)
            .placeholder(R.drawable.shape_default_image_16)
            .into(binding.image)
        binding.funcNameTv.text = item.functionName
        binding.root.setOnClickListener(FunctionClickListener(this, item))
    }
}
