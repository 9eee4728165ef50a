/*
 * Shows six fixed user categories in a two-per-row list and reports a tapped category to the
 * caller. The list is built once at construction from icons and localized labels read through
 * ContextProvider. onCreateViewHolder inflates one ItemUserCategoryBinding per item.
 * onBindViewHolder gives items in the final row extra bottom margin and wires each item's click to
 * itemClick.
 */
package com.melvovan.drararix.ui.splash.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ItemUserCategoryBinding
import unnamed.UserCategory

class UserCategoryAdapter(private val itemClick: (UserCategory) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only in init and never changed afterwards, so getItemCount is always 6.
     */
    private val categories: MutableList<UserCategory>

    init {
        categories = ArrayList()
        // ContextProvider must already hold a context when the adapter is built, because every
        // label is read here.
        val context = ContextProvider.getInstance().getContext()
        categories.add(UserCategory(R.drawable.ic_category1, context.getString(R.string.key_reselling), "Reselling"))
        categories.add(UserCategory(R.drawable.ic_category2, context.getString(R.string.key_creator), "Creator"))
        categories.add(UserCategory(R.drawable.ic_category3, context.getString(R.string.key_eCommerce), "eCommerce"))
        categories.add(UserCategory(R.drawable.ic_category4, context.getString(R.string.key_small_business), "Small business"))
        categories.add(UserCategory(R.drawable.ic_category5, context.getString(R.string.key_having_fun), "Having Fun"))
        categories.add(UserCategory(R.drawable.ic_category6, context.getString(R.string.key_other), "Other"))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates UserCategoryViewHolder.
        val categoryHolder = holder as UserCategoryViewHolder
        val categoryData = categories[position]

        // Items in the last row (two per row) get extra bottom spacing
        val currentRow = position / 2
        // With 6 items, lastRow is (6 - 1) / 2 = 2, so positions 4 and 5 match it. With 5 items,
        // only position 4 does.
        val lastRow = (itemCount - 1) / 2
        val displayIndicator = currentRow == lastRow
        val layoutParams = categoryHolder.binding.getRoot().layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to px with rounding: at density 2, 30 becomes 60.5, then 60. A recycled view
        // keeps its old margin, so the else branch must reset it to 0.
        layoutParams.bottomMargin =
            if (displayIndicator) (30f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0

        categoryHolder.binding.category = categoryData
        // The listener is set again on every bind so that a recycled view reports its current
        // item, not an earlier one.
        categoryHolder.binding.getRoot().setOnClickListener { itemClick(categoryData) }
    }

    inner class UserCategoryViewHolder(val binding: ItemUserCategoryBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
