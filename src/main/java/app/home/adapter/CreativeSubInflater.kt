/*
 * Inflates ItemSubCreativeBinding, passing the inflater, optional parent and attach flag unchanged
 * to the generated inflate call.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding

object CreativeSubInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ItemSubCreativeBinding {
        return ItemSubCreativeBinding.inflate(inflater, container, attach)
    }
}
