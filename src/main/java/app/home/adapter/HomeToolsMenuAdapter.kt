/*
 * Binds home tool menu entries by alternating two background colours by position, setting the
 * icon, title and optional tag image, and forwarding taps to the navigator as the item's funType.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemHomeToolsMenuBinding
import home.MainActivityNavigator
import base.BaseBindingAdapter

class HomeToolsMenuAdapter(context: Context, onMenuClick: MainActivityNavigator) :
    BaseBindingAdapter<MenuData, ItemHomeToolsMenuBinding>(HomeToolsMenuBindingInflater) {
    /**
     * The navigator is used directly as an (Int) -> Unit callback.
     */
    private val menuClickListener: (tag: Int) -> Unit = onMenuClick

    /**
     * Both colours are resolved once, from the context given at construction.
     */
    private val oddBgColor = ContextCompat.getColor(context, R.color.colorEEF2FE)
    private val evenBgColor = ContextCompat.getColor(context, R.color.colorF7ECFF)

    override fun bind(binding: ItemHomeToolsMenuBinding, item: MenuData, position: Int) {
        val tagRes = item.tagRes
        val iconRes = item.iconRes

        binding.menuItemView.apply {
            // Positions 0, 2, 4 and so on use evenBgColor, and positions 1, 3 and so on use
            // oddBgColor.
            bgColor = if (position % 2 == 0) evenBgColor else oddBgColor
            // When the drawable lookup returns null, the icon is left as it was, possibly from a
            // recycled item.
            AppCompatResources.getDrawable(context, iconRes)?.let {
                icon = it
                invalidate()
            }
        }

        binding.menuTv.text = item.title
        binding.menuItemView.setOnClickListener { menuClickListener.invoke(item.funType) }

        // A tagRes of -1 marks an entry with no tag image.
        if (tagRes != -1) {
            binding.tagImage.visibility = View.VISIBLE
            binding.tagImage.setImageResource(tagRes)
        } else {
            binding.tagImage.visibility = View.GONE
        }
    }
}
