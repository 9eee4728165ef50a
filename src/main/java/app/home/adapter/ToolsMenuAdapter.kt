/*
 * Fills a tools menu with entries built from the activity at construction and binds each one as a
 * white item with its icon and title. Clicks go to a MenuItemClickListener built from this adapter
 * and the entry.
 */
package app.home.adapter

import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import app.util.ToolsMenuProvider
import base.BaseBindingAdapter
import com.melvovan.drararix.module.main.databinding.ItemToolsMenuBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity

class ToolsMenuAdapter(
    activity: MainActivity,
    @JvmField val clickListener: (Int) -> Unit,
) : BaseBindingAdapter<MenuData, ItemToolsMenuBinding>(ToolsMenuInflater.inflater) {

    /**
     * The list is submitted once, in the constructor; nothing in this class replaces it later.
     */
    init {
        submitList(ToolsMenuProvider.createMenus(activity))
    }

    override fun bind(binding: ItemToolsMenuBinding, data: MenuData, position: Int) {
        with(binding) {
            menuItemView.apply {
                bgColor = Color.WHITE

                val drawable = AppCompatResources.getDrawable(context, data.iconRes)
                // If the icon resource does not resolve, the item keeps whatever icon it already
                // had; invalidate forces a redraw with the new icon.
                if (drawable != null) {
                    icon = drawable
                    invalidate()
                }
            }

            menuTv.text = data.title

            menuItemView.setOnClickListener(MenuItemClickListener(this@ToolsMenuAdapter, data))
        }
    }

}
