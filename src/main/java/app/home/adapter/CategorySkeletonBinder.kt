/*
 * Sets horizontal margins on each skeleton category cell: 16dp at the outer ends of the row and
 * 4dp between neighbours, converted with the system display density and rounded by adding 0.5
 * before truncating.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.ui.BindingListAdapter
import com.melvovan.drararix.module.main.databinding.ItemTemplateCategorySkeletonBinding

internal class CategorySkeletonBinder(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewDataBinding
) : BindingListAdapter(inflater) {

    override fun bindItem(binding: ViewDataBinding, data: Any, position: Int) {
        binding as ItemTemplateCategorySkeletonBinding

        // dp to px, rounded
        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // At density 2.0, 16dp gives 32.5, truncated to 32px, and 4dp gives 8px; a one-item list
        // gets 16dp on both sides because position 0 is also the last position.
        if (position == 0) {
            lp.marginStart = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            lp.marginStart = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        }
        if (position == items.size - 1) {
            lp.marginEnd = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            lp.marginEnd = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        }

        binding.root.layoutParams = lp
    }

}
