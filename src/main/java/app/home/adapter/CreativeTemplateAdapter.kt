/*
 * Shows a vertical list of template categories, each row holding a title, a nested horizontal list
 * and a see-all link. A row's viewType picks its holder, and each holder builds its inner adapter
 * once in init. Binding only submits the row's items to that inner adapter, so the casts in
 * onBindViewHolder depend on that setup. Margins come from position and itemCount, giving the
 * first and last rows extra space.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.main.databinding.ItemCreativeTemplateBinding
import home.AccountStateHandler
import home.TemplateListStarter
import home.TemplateSelectionHandler
import templates.BackgroundTemplateData
import templates.CutoutTemplateData
import templates.TemplateItemData

// Converts a dp value to pixels, truncated to an integer.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

internal class CreativeTemplateAdapter(
    val homeListener: TemplateSelectionHandler,
    val cutoutListener: AccountStateHandler,
    val backgroundListener: TemplateListStarter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Count, type and bind all read this list directly, and nothing in this class notifies
    // RecyclerView when it changes. Each entry's runtime class must match its viewType, or the
    // casts in onBindViewHolder throw ClassCastException.
    val items = arrayListOf<TemplateItemData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate the same layout; only the holder class, and so the inner adapter
        // and click listener, differs. Type 2 is the background row, and every other value,
        // including unexpected ones, becomes a cutout row.
        return if (viewType == 2) {
            val binding =
                ItemCreativeTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            BackgroundTemplateViewHolder(binding)
        } else {
            val binding =
                ItemCreativeTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            CutoutTemplateViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BackgroundTemplateViewHolder) {
            val backgroundTemplateData = items[position] as BackgroundTemplateData
            val binding = holder.binding

            (binding.root.layoutParams as MarginLayoutParams).apply {
                // The first row gets 16dp above it and later rows 24dp, so at density 2 that is 32
                // px at the top of the list and 48 px between rows.
                topMargin =
                    if (position == 0) {
                        16.dp
                    } else {
                        24.dp
                    }
                // Only the last row gets a bottom margin, so a one-item list has 16dp on both
                // sides. The params are assigned back so that recycled views pick up the new
                // margins.
                bottomMargin =
                    if (position == itemCount - 1) {
                        16.dp
                    } else {
                        0
                    }
            }.let { binding.root.layoutParams = it }

            binding.categoryTv.text = backgroundTemplateData.categoryName
            (binding.recycler.adapter as SubCreativeAdapter).submitList(backgroundTemplateData.items)

            // A new listener is made on each bind so it carries this row's data, not the data of
            // the row the recycled view held before.
            binding.seeAllTv.setOnClickListener(
                StatusClickListener(
                    this,
                    backgroundTemplateData
                )
            )
        } else if (holder is CutoutTemplateViewHolder) {
            val cutoutTemplateData = items[position] as CutoutTemplateData
            val binding = holder.binding

            (binding.root.layoutParams as MarginLayoutParams).apply {
                topMargin =
                    if (position == 0) {
                        16.dp
                    } else {
                        24.dp
                    }
                bottomMargin =
                    if (position == itemCount - 1) {
                        16.dp
                    } else {
                        0
                    }
            }.let { binding.root.layoutParams = it }

            binding.categoryTv.text = cutoutTemplateData.categoryName
            (binding.recycler.adapter as CreativeTemplateAdapter2).submitList(cutoutTemplateData.items)

            // Passes position != 0, so the first cutout row gets false and every later row true.
            setVisibleOnMainThread(binding.seeAllTv, position != 0)
            binding.seeAllTv.setOnClickListener(
                MenuClickListener(
                    this,
                    cutoutTemplateData,
                    holder
                )
            )
        }
    }

    // Inner class so init can reach the outer adapter's listeners; the inner adapter is created
    // once per holder and reused across binds.
    private inner class BackgroundTemplateViewHolder(val binding: ItemCreativeTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recycler.adapter = SubCreativeAdapter(cutoutListener)
        }
    }

    private inner class CutoutTemplateViewHolder(val binding: ItemCreativeTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recycler.adapter = CreativeTemplateAdapter2(homeListener)
        }
    }
}
