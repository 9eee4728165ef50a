/*
 * A stateless inflater object passed to the menu adapter, which forwards the inflater, parent and
 * attach flag unchanged to ItemHomeToolsMenuBinding.inflate.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeToolsMenuBinding

object HomeToolsMenuBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeToolsMenuBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemHomeToolsMenuBinding {
        return ItemHomeToolsMenuBinding.inflate(inflater, parent, attachToParent)
    }
}
