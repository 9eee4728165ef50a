/*
 * Shows menu items as pages, where each page item is a List<MenuData> filling its own inner list.
 * initView gives each page view a HomeToolsMenuAdapter, and bind then only submits that page's
 * list to it.
 */
package app.home.adapter

import android.content.Context
import com.melvovan.drararix.module.main.databinding.ItemHomeMenuPagerAdapterBinding
import home.MainActivityNavigator
import base.BaseBindingAdapter

class HomeMenuPagerAdapter(
    private val context: Context,
    private val itemListener: MainActivityNavigator
) : BaseBindingAdapter<List<MenuData>, ItemHomeMenuPagerAdapterBinding>(HomeMenuPagerInflater) {
    override fun initView(binding: ItemHomeMenuPagerAdapterBinding) {
        binding.menuRecycler.apply {
            // The inner list does not pass nested scrolling on to its parent.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = HomeToolsMenuAdapter(context, itemListener)
        }
    }

    override fun bind(binding: ItemHomeMenuPagerAdapterBinding, item: List<MenuData>, position: Int) {
        (binding.menuRecycler.adapter as? HomeToolsMenuAdapter)?.submitList(item)
    }
}
