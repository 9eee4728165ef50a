/*
 * Wraps the sub-creative item binding's inflate call as a function object that SubCreativeAdapter3
 * passes to BindingListAdapter, forwarding all three arguments unchanged.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding

object SubCreativeBindingInflater2 :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemSubCreativeBinding {
        return ItemSubCreativeBinding.inflate(p1, p2, p3)
    }
}
