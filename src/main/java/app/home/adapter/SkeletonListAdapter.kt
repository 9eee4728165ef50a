/*
 * Shows 16 placeholder cards in a two-column grid while real content loads. Each card's size is
 * derived from the screen width, and dp values are converted to pixels using the system density.
 * Layout params are rewritten on every bind, so recycled views always get the same size and
 * margins.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import app.file.ScreenUtils
import app.core.ui.BindingListAdapter
import com.melvovan.drararix.module.main.databinding.ItemTemplateListSkeletonBinding

class SkeletonListAdapter : BindingListAdapter<ItemTemplateListSkeletonBinding, Any>(
    inflater = SkeletonInflater
) {

    private val screenWidth = ScreenUtils.getScreenWidth()
    /**
     * Two columns share the width left after three 16dp gaps; at 1080px width and density 3, the
     * margin is 48, so the width is (1080 - 144) / 2 = 468.
     */
    private val itemWidth: Int
        get() {
            val margin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            return (screenWidth - margin * 3) / 2
        }

    init {
        val skeletonList = List(16) { Any() }
        submitList(skeletonList)
    }

    override fun bindItem(binding: ItemTemplateListSkeletonBinding, item: Any, position: Int) {
        // With two items per row, positions 0 and 1 form the first row and get the 10dp top
        // margin.
        val row = position / 2
        val isFirstRow = row == 0
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = itemWidth
        // Height is 1.2 times the width; a 468px width gives 561.
        layoutParams.height = (itemWidth * 1.2f).toInt()
        layoutParams.marginStart = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        layoutParams.marginEnd = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        layoutParams.topMargin = if (isFirstRow) {
            (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        } else {
            0 // 第二行及以后行的 topMargin
        }
        layoutParams.bottomMargin = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Setting the params back makes the view request a new layout with the updated size.
        binding.root.layoutParams = layoutParams
    }

    object SkeletonInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemTemplateListSkeletonBinding by ItemTemplateListSkeletonBinding::inflate
}
