/*
 * Fills a row with a fixed number of blank placeholder cells while real content loads. The
 * constructor adds count empty objects to the adapter. Each bind then sets the cell's margins from
 * its position, so the first and last cells get wider outer edges. The shimmerEnabled flag is
 * applied to every cell's title area.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.base.adapter.BaseBindingAdapter
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeSkeletonBinding

class CreativeSkeletonItem(count: Int, private val shimmerEnabled: Boolean) :
    BaseBindingAdapter<Any, ItemSubCreativeSkeletonBinding>(CreativeSkeletonInflater) {

    /**
     * When count is zero or negative the range is empty, so the adapter starts with no items.
     */
    init {
        // Placeholder entries, one per skeleton cell
        for (i in 0..<count) {
            addItem(Any())
        }
    }

    override fun bindItem(binding: ItemSubCreativeSkeletonBinding, data: Any, position: Int) {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Converts dp to pixels with rounding through the system display density: at density
            // 2.75, 16dp gives 44px and 6dp gives 17px.
            val padding1 = if (position == 0) {
                (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            } else {
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }

            // Compared with the current item count, so a lone cell gets 16dp on both sides.
            val padding2 = if (position == items.size - 1) {
                (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            } else {
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            marginStart = padding1
            marginEnd = padding2
        }

        binding.titleLayout.setVisibleOnMainThread(shimmerEnabled)
    }

    object CreativeSkeletonInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeSkeletonBinding {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): ItemSubCreativeSkeletonBinding {
            return ItemSubCreativeSkeletonBinding.inflate(p1, p2, p3)
        }
    }
}
