/*
 * Fills a list with placeholder rows and styles each one by its position. The constructor adds
 * repeatCount empty objects, so the list length equals repeatCount. bind never reads the data; it
 * sets margins and gives each row its own nested CreativeSkeletonItem adapter.
 */
package app.home.adapter

import adapters.BaseBindingAdapter
import android.content.res.Resources
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemCreativeSkeletonBinding

class CreativeSkeletonAdapter(
    repeatCount: Int,
    val skeletonItemCount: Int
) : BaseBindingAdapter<Any, ItemCreativeSkeletonBinding>(ItemCreativeSkeletonBinding::inflate) {
    init {
        repeat(repeatCount) {
            // Each placeholder is a new Any(), so entries are distinct even though they carry no
            // data.
            add(Any())
        }
    }

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    private val Int.dpInt: Int
        get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

    override fun bind(binding: ItemCreativeSkeletonBinding, data: Any, position: Int) {
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // With three rows: row 0 gets 16dp top, rows 1 and 2 get 24dp. Only row 2 gets a 16dp
        // bottom margin; the others are reset to 0 because rows are reused.
        marginLayoutParams.topMargin = if (position == 0) 16.dpInt else 24.dpInt
        marginLayoutParams.bottomMargin = if (position == dataList.size - 1) 16.dpInt else 0
        binding.root.layoutParams = marginLayoutParams

        // The first row always shows 3 inner items and passes true; every other row shows
        // skeletonItemCount items and passes false.
        val skeletonItemAdapter = CreativeSkeletonItem(if (position == 0) 3 else skeletonItemCount, position == 0)
        binding.skeletonRecycler.adapter = skeletonItemAdapter
    }
}
