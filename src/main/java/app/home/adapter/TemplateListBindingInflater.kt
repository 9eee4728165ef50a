package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemTemplateListBinding

/**
 * Inflater function for template list rows. It forwards the inflater, the optional parent and the
 * attach flag to the generated binding.
 */
object TemplateListBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemTemplateListBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemTemplateListBinding {
        return ItemTemplateListBinding.inflate(p1, p2, p3)
    }
}
