/*
 * Shows a fixed list of six user categories in a RecyclerView. Each category is bound through data
 * binding to an inflated item layout, and clicks are reported to an ActivityCallback. The list is
 * built once in init from drawables and strings taken from the activity, and nothing changes it
 * afterwards. Binding also gives the items of the last row a bottom margin, treating each pair of
 * positions as one row.
 */
package onboarding

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ActivityCallback
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ItemUserCategoryBinding
import com.melvovan.drararix.module.main.ui.splash.UserCategoryActivity

class UserCategoryAdapter(
    activity: UserCategoryActivity,
    private val listener: ActivityCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only in init and read by getItemCount and onBindViewHolder, so the six entries set
     * the item count.
     */
    private val categories: MutableList<CategoryData> = ArrayList()

    init {
        // Each entry pairs an icon, a label from string resources and a literal string. The order
        // of these adds is the display order.
        categories.add(
            CategoryData(
                R.drawable.ic_category1,
                activity.getString(com.melvovan.drararix.lib.base.R.string.key_reselling),
                "Reselling"
            )
        )
        categories.add(
            CategoryData(
                R.drawable.ic_category2,
                activity.getString(com.melvovan.drararix.lib.base.R.string.key_creator),
                "Creator"
            )
        )
        categories.add(
            CategoryData(
                R.drawable.ic_category3,
                activity.getString(com.melvovan.drararix.lib.base.R.string.key_eCommerce),
                "eCommerce"
            )
        )
        categories.add(
            CategoryData(
                R.drawable.ic_category4,
                activity.getString(com.melvovan.drararix.lib.base.R.string.key_small_business),
                "Small business"
            )
        )
        categories.add(
            CategoryData(
                R.drawable.ic_category5,
                activity.getString(com.melvovan.drararix.lib.base.R.string.key_having_fun),
                "Having Fun"
            )
        )
        categories.add(
            CategoryData(
                R.drawable.ic_category6,
                activity.getString(com.melvovan.drararix.lib.base.R.string.key_other),
                "Other"
            )
        )
    }


    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only UserCategoryViewHolder instances.
        val categoryHolder = holder as UserCategoryViewHolder
        val data = categories[position]
        val binding = categoryHolder.binding
        // Row index is position / 2. With six items the last row is (6 - 1) / 2 = 2, which covers
        // positions 4 and 5.
        val isLastRow = position / 2 == (categories.size - 1) / 2
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Converts 30 dp to pixels with the system density, rounding by adding 0.5 before
        // truncating; at density 3 this is 90.5, which becomes 90. Other rows are set back to 0 so
        // that a recycled view does not keep the margin.
        layoutParams.bottomMargin =
            if (isLastRow) Resources.getSystem().displayMetrics.density.times(30).plus(0.5f)
                .toInt() else 0
        binding.categoryData = data
        // A click hands this position's CategoryData to the listener.
        binding.root.setOnClickListener { listener.onCallback(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserCategoryViewHolder(binding)
    }

    inner class UserCategoryViewHolder(val binding: ItemUserCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
