/*
 * Shows skeleton cells as squares sized so that two fit across the screen width. The size is
 * computed once at construction from ScreenUtils.screenWidth and the system density. Each bind
 * applies that value as both width and height.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.base.adapter.BaseBindingAdapter
import app.file.ScreenUtils
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionSubSkeletonBinding

class FunctionSubSkeletonItem : BaseBindingAdapter<Any, ItemPsFunctionSubSkeletonBinding>(FunctionSubSkeletonInflater) {

    private val itemWidth: Int

    init {
        // Two square cells per row with 16dp gaps on both sides and between them
        val paddingInPx = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // For example, a 1080px screen at density 2.75 has 44px gaps, so each cell is (1080 - 132)
        // / 2 = 474px; integer division drops any leftover pixel.
        itemWidth = (ScreenUtils.screenWidth() - paddingInPx * 3) / 2
    }

    override fun bindItem(
        binding: ItemPsFunctionSubSkeletonBinding,
        data: Any,
        position: Int
    ) {
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            width = itemWidth
            height = itemWidth
        }
    }

    object FunctionSubSkeletonInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemPsFunctionSubSkeletonBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemPsFunctionSubSkeletonBinding {
            return ItemPsFunctionSubSkeletonBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
