package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeSubTemplateBinding

/**
 * Inflater function for HomeSubTemplateAdapter rows. It forwards the inflater, the parent and the
 * attach flag unchanged to the generated binding.
 */
object HomeSubTemplateBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeSubTemplateBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHomeSubTemplateBinding {
        return ItemHomeSubTemplateBinding.inflate(inflater, parent, attachToParent)
    }
}
