/*
 * Shows a list that mixes two kinds of row. Function rows each host a nested PsFunctionAdapter
 * with a sorted menu list. Template-category rows each host a nested TemplateAdapter. Callers fill
 * items directly, and getItemViewType reads menuType from each element, so every element must be a
 * ProductStudioFunction. Taps in the nested lists reach the constructor listeners through
 * TemplateClickHandler and AlphaGridDrawHelper, and both of these are given this adapter.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.export.CutoutTemplateData
import app.main.export.ProductStudioFunction
import app.main.export.ProductStudioFunctionData
import app.studio.MainActivityTabSwitcher
import app.studio.ResultHandler
import app.studio.TemplateSelectHandler
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionLayoutBinding
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateLayoutBinding

class ProductStudioAdapter(
    var isVipUser: Boolean,
    val sortType:Int,
    val functionClickListener: MainActivityTabSwitcher,
    val templateClickListener: TemplateSelectHandler,
    val categoryMoreListener: ResultHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Elements are cast by holder type at bind time, to ProductStudioFunctionData or
     * CutoutTemplateData, so an element whose class does not match its menuType throws
     * ClassCastException.
     */
    val items = ArrayList<Any>()
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        (items[position] as ProductStudioFunction).menuType

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // menuType 1 selects the function layout, and every other value falls back to the template
        // layout.
        return when (viewType) {
            1 -> {
                val binding = ItemPsFunctionLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FunctionHolder(binding)
            }

            else -> {
                val binding = ItemPsTemplateLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TemplateHolder(binding)
            }
        }
    }

    inner class TemplateHolder(val binding: ItemPsTemplateLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FunctionHolder(val binding: ItemPsFunctionLayoutBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        init {
            // The nested adapter is created once per holder and reused across binds, and each bind
            // only updates its VIP flag and list.
            binding.recycler.adapter = PsFunctionAdapter(functionClickListener)
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int
    ) {
        when (holder) {
            is FunctionHolder -> {
                val menuData = items[position] as ProductStudioFunctionData
                val menuList = menuData.menuList
                // sortType 0 orders by sort and any other value orders by inCategorySort, both
                // descending, and a null menuList is passed on as a null list.
                val result = when (sortType) {
                    0 -> {
                        menuList?.let { it.sortedWith(ItemComparatorBySort()) }
                    }

                    else -> {
                        menuList?.let { it.sortedWith(ItemComparatorByInCategorySort()) }
                    }
                }
                (holder.binding.recycler.adapter as PsFunctionAdapter).let {
                    // isVipUser is read on every bind, so a change to it shows only when the rows
                    // are bound again.
                    it.vipEnabled = isVipUser
                    it.submitList(result)
                }

            }

            is TemplateHolder -> {
                val menuData = items[position] as CutoutTemplateData

                holder.binding.let { holderView ->
                    val layoutParams = (holderView.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Only the last row gets a bottom margin of 16dp, converted with system
                        // density and truncated, so density 2.0 gives 32.5, which becomes 32px.
                        // Other rows are reset to 0 because holders are recycled.
                        bottomMargin =
                            if (position == items.size - 1) (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() else 0

                    }
                    holderView.root.layoutParams = layoutParams
                    holderView.categoryNameTv.text = menuData.categoryName
                    // Category id 1 hides the more arrow but keeps its space.
                    holderView.moreArrowIv.visibility =
                        if (menuData.categoryId == 1) View.INVISIBLE else View.VISIBLE

                    // A new TemplateAdapter is built on every bind, and it captures the current
                    // isVipUser and this row's category data.
                    holderView.recycler.adapter =
                        TemplateAdapter(isVipUser,TemplateClickHandler(this, menuData)).apply {
                            submitList(menuData.templates)
                        }
                    holderView.moreArrowIv.setOnClickListener(
                        AlphaGridDrawHelper(
                            this, menuData
                        )
                    )
                }
            }
        }
    }
}
