/*
 * Shows a fixed set of six user categories in a RecyclerView with data-bound item layouts. The
 * list is built once at construction from localized titles plus a fixed English desc per entry, in
 * display order. onCreateViewHolder inflates the binding, and onBindViewHolder sets the item, a
 * bottom margin for the last row of a two-per-row grid, and a click listener that receives this
 * adapter and the item.
 */
package onboarding

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.CategorySelectListener
import com.melvovan.drararix.module.main.databinding.ItemUserCategoryBinding
import com.melvovan.drararix.module.main.ui.splash.UserCategoryActivity
import photo.picker.listeners.DispatchClickListener

class CategoryAdapter(
    context: UserCategoryActivity,
    @JvmField val listener: CategorySelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Titles are resolved from the activity's resources only here, so a later locale change shows
     * the old strings until a new adapter is made.
     */
    val categories = ArrayList<CategoryData>().apply {
        add(
            CategoryData(
                com.melvovan.drararix.module.main.R.drawable.ic_category1,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_reselling),
                "Reselling"
            )
        )
        add(
            CategoryData(
                com.melvovan.drararix.module.main.R.drawable.ic_category2,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_creator),
                "Creator"
            )
        )
        add(
            CategoryData(
                com.melvovan.drararix.module.main.R.drawable.ic_category3,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_eCommerce),
                "eCommerce"
            )
        )
        add(
            CategoryData(
                com.melvovan.drararix.module.main.R.drawable.ic_category4,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_small_business),
                "Small business"
            )
        )
        add(
            CategoryData(
                com.melvovan.drararix.module.main.R.drawable.ic_category5,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_having_fun),
                "Having Fun"
            )
        )
        add(
            CategoryData(
                com.melvovan.drararix.module.main.R.drawable.ic_category6,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_other),
                "Other"
            )
        )
    }

    override fun getItemCount(): Int = categories.size

    /**
     * The cast relies on onCreateViewHolder being the only source of holders, and it only creates
     * CategoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).run {
            val item = categories[position]
            // two items per row; only the last row gets a 30dp bottom margin
            val isLastRow = position / 2 == (categories.size - 1) / 2
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                if (isLastRow) (Resources.getSystem().displayMetrics.density * 30 + 0.5f).toInt() else 0
            binding.categoryData = item
            // A new listener per bind keeps the click tied to the item this recycled view
            // currently shows.
            binding.root.setOnClickListener(DispatchClickListener(this@CategoryAdapter, item))
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches item views itself, while the parent
     * still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            ItemUserCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class CategoryViewHolder(val binding: ItemUserCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
