package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeToolsMenuBinding

/**
 * Function object handed to the base adapter to inflate ItemHomeToolsMenuBinding rows.
 */
object HomeToolsMenuBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeToolsMenuBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): ItemHomeToolsMenuBinding {
        return ItemHomeToolsMenuBinding.inflate(p1, p2, p3)
    }
}
