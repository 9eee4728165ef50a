/*
 * Wraps the template list item binding's inflate call as a function object taking inflater, parent
 * and attach flag, which it forwards unchanged.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemTemplateListBinding

object TemplateListBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemTemplateListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTemplateListBinding {
        return ItemTemplateListBinding.inflate(inflater, parent, attachToParent)
    }
}
