/*
 * Lays out the buckets as chips and keeps one of them checked: the one at selectedPosition, which
 * starts at the first item. Each bind attaches a CategoryClickListener that holds this adapter and
 * the bound position and bucket. That listener moves the selection and redraws the old and new
 * chips.
 */
package app.photo.wall

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.photo.databinding.ItemPhotoCategoryBinding
import album.BucketItem

class CategoryAdapter(val listener: BucketClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = 0

    val buckets = mutableListOf<BucketItem>()

    override fun getItemCount(): Int = buckets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as CategoryViewHolder
        val bucket = buckets[position]

        with(holder.binding) {
            val lp = root.layoutParams as ViewGroup.MarginLayoutParams
            // Margins turn dp into pixels with a +0.5 round. At density 2.75, 16 dp gives 44.5, so
            // 44 px, and 10 dp gives 28 px. The first item gets the 16 dp left edge, and the last
            // item also gets 16 dp on its right.
            lp.leftMargin =
                if (position == 0) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            lp.rightMargin =
                if (position == buckets.size - 1) (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0

            chip.text = bucket.name
            chip.isChecked = position == selectedPosition

            root.setOnClickListener(
                CategoryClickListener(
                    adapter = this@CategoryAdapter,
                    position = position,
                    holder = itemViewHolder,
                    bucket = bucket
                )
            )
        }
    }

    inner class CategoryViewHolder(val binding: ItemPhotoCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
