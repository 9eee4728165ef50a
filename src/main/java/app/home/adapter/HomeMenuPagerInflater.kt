/*
 * Creates the home menu pager item binding from its layout as a three-argument function, the shape
 * BaseBindingAdapter takes, passing parent and attach flag through unchanged.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeMenuPagerAdapterBinding

object HomeMenuPagerInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemHomeMenuPagerAdapterBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): ItemHomeMenuPagerAdapterBinding {
        return ItemHomeMenuPagerAdapterBinding.inflate(layoutInflater, viewGroup, attach)
    }
}
