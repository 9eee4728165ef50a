/*
 * A stateless inflater object for the sub-creative adapter, which forwards its three arguments
 * unchanged to ItemSubCreativeBinding.inflate.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding

object SubCreativeBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): ItemSubCreativeBinding {
        return ItemSubCreativeBinding.inflate(p1, p2, p3)
    }
}
