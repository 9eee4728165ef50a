/*
 * Fills a list with six fixed placeholder rows. Row 0 is a function skeleton whose inner list
 * always gets six placeholders. Rows 1 to 5 are template skeletons whose inner list gets three
 * placeholders on row 1 and five elsewhere. The placeholders are plain objects, so only their
 * count shapes the inner lists.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionSkeletonBinding
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateSkeletonBinding

// Converts a dp value to pixels, truncated to an integer.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

internal class SkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 6
    }

    override fun getItemViewType(position: Int): Int {
        // Each of the six rows is its own view type, so only position 0 selects the function
        // layout, and RecyclerView never reuses a holder from one row at another.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemPsFunctionSkeletonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            FunctionSkeletonViewHolder(binding)
        } else {
            val binding =
                ItemPsTemplateSkeletonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            TemplateSkeletonViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FunctionSkeletonViewHolder) {
            val adapter = holder.binding.recycler.adapter as FunctionSubSkeletonItem
            val items = List(6) { Any() }
            adapter.submitList(items)
        } else if (holder is TemplateSkeletonViewHolder) {
            val binding = holder.binding

            // Row 1 shows three template placeholders; rows 2 to 5 show five.
            val items =
                List(
                    if (position == 1) {
                        3
                    } else {
                        5
                    }
                ) { Any() }

            // A fresh inner adapter, given the row position, is attached on every bind. The
            // function row instead creates its adapter once in its holder.
            binding.recycler.adapter = TemplateSubSkeletonItem(position).apply { submitList(items) }

            (binding.root.layoutParams as MarginLayoutParams).apply {
                // Only the last row, position 5, gets a 16dp bottom margin.
                bottomMargin =
                    if (position == itemCount - 1) {
                        16.dp
                    } else {
                        0
                    }
            }.let { binding.root.layoutParams = it }
        }
    }

    private inner class TemplateSkeletonViewHolder(val binding: ItemPsTemplateSkeletonBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class FunctionSkeletonViewHolder(val binding: ItemPsFunctionSkeletonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recycler.adapter = FunctionSubSkeletonItem()
        }
    }
}
