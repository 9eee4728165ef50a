/*
 * Builds one vertical list that mixes function rows and template-category rows. getItemViewType
 * reads menuType, onCreateViewHolder picks the matching holder, and onBindViewHolder casts the
 * item to the data type for that holder. Function holders create their inner adapter once and get
 * a freshly sorted list on each bind. Template holders get a new inner adapter on each bind, tied
 * to that row's category. isUserVip is read only during binding, so a change shows only in rows
 * bound after it.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionLayoutBinding
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateLayoutBinding
import app.main.export.CutoutTemplateData
import app.main.export.ProductStudioFunction
import app.main.export.ProductStudioFunctionData
import home.ProductStudioTabFragment

/**
 * Hosts two row kinds picked by ProductStudioFunction.menuType: type 1 is a function row, and every
 * other value is a template row.
 */
class FunctionTemplateAdapter(
    var isUserVip: Boolean,
    val layoutMode: Int,
    val functionListener: (Int, Boolean) -> Unit,
    val templateListener: ProductStudioTabFragment.TemplateSelectedFunction,
    val moreClickListener: (CutoutTemplateData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every entry must be a ProductStudioFunction. Type-1 entries must also be
     * ProductStudioFunctionData and all others CutoutTemplateData, or binding throws
     * ClassCastException.
     */
    val items = ArrayList<Any>()

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    private val Int.dpInt: Int
        get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            FunctionViewHolder(
                ItemPsFunctionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            TemplateViewHolder(
                ItemPsTemplateLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FunctionViewHolder) {
            // If menuList is null, functions is null and an empty list is submitted below.
            val functionData = items[position] as ProductStudioFunctionData
            val functions = functionData.menuList?.let {
                // sortedWith returns a new sorted list and leaves menuList as it was. Mode 0 uses
                // the plain sort order, and every other mode uses the in-category order.
                when (layoutMode) {
                    0 -> it.sortedWith(ItemComparatorBySort())
                    else -> it.sortedWith(ItemComparatorByInCategorySort())
                }
            }
            (holder.binding.recycler.adapter as PsFunctionAdapter).apply {
                // Set before submitList so the new list is shown with the current VIP state.
                vipEnabled = isUserVip
                submitList(functions.orEmpty())
            }
        } else if (holder is TemplateViewHolder) {
            val templateData = items[position] as CutoutTemplateData
            holder.binding.apply {
                val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                val lastIndex = items.size - 1
                // Only the final row gets 16dp of bottom space. Other rows are set back to 0
                // because a recycled view may still carry the last row's margin.
                layoutParams.bottomMargin = if (position == lastIndex) 16.dpInt else 0
                root.layoutParams = layoutParams

                categoryNameTv.text = templateData.categoryName
                // isInvisible hides the arrow but keeps its space, so titles line up across
                // categories. Category 1 never shows the arrow.
                moreArrowIv.isInvisible = templateData.categoryId == 1

                // A new adapter is made on every bind so its callback holds this row's
                // templateData. A "more" tap then reports the category of the row that was tapped.
                recycler.adapter = CutoutTemplateAdapter(isUserVip) { template, isMoreTap ->
                    if (isMoreTap) {
                        // Blurred templates open the "more" flow instead of being selected.
                        moreClickListener(templateData)
                    } else {
                        templateListener(template)
                    }
                }.apply { submitList(templateData.templates.orEmpty()) }

                // Set again on each bind so a recycled holder does not report its previous
                // category.
                moreArrowIv.setOnClickListener { moreClickListener(templateData) }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return (items[position] as ProductStudioFunction).menuType
    }

    /**
     * Inner so the holder can reach the adapter's functionListener. Every function row shares that
     * same listener.
     */
    inner class FunctionViewHolder(
        val binding: ItemPsFunctionLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recycler.adapter = PsFunctionAdapter(functionListener)
        }
    }

    inner class TemplateViewHolder(
        val binding: ItemPsTemplateLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
