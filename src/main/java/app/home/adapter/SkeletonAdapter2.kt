/*
 * Shows a vertical list of placeholder rows while real content loads. The init block adds `size`
 * dummy items, and bindItem sets each row's margins by its position and attaches a nested
 * CreativeSkeletonAdapter.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ui.BindingListAdapter
import com.melvovan.drararix.module.main.databinding.ItemCreativeSkeletonBinding

class SkeletonAdapter2(size: Int, val spanCount: Int) :
    BindingListAdapter<ItemCreativeSkeletonBinding, Any>(SkeletonInflater) {

    init {
        // Each item is a fresh Any() that is never read, so only the item count matters.
        repeat(size) {
            addItem(Any())
        }
    }

    override fun bindItem(binding: ItemCreativeSkeletonBinding, data: Any, position: Int) {
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // For size 3, row 0 gets top 16dp and bottom 0, row 1 gets top 24dp and bottom 0, and
            // row 2 gets top 24dp and bottom 16dp.
            topMargin = if (position == 0) 16.dp else 24.dp
            bottomMargin = if (position == items.size - 1) 16.dp else 0
            // The changed params are assigned back to the view so it picks them up.
            binding.root.layoutParams = this
        }
        // Row 0 passes 3 and true; every other row passes spanCount and false.
        binding.skeletonRecycler.adapter = CreativeSkeletonAdapter(
            if (position == 0) 3 else spanCount,
            position == 0
        )
    }

    object SkeletonInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCreativeSkeletonBinding {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
        ): ItemCreativeSkeletonBinding {
            return ItemCreativeSkeletonBinding.inflate(p1, p2, p3)
        }
    }
}
