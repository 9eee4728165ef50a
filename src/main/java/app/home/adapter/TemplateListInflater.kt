/*
 * Singleton binding factory that inflates ItemTemplateListBinding from the given inflater, parent
 * and attach flag; TemplateListAdapterDelegate passes it to its base adapter.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemTemplateListBinding

object TemplateListInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTemplateListBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ItemTemplateListBinding {
        return ItemTemplateListBinding.inflate(inflater, container, attachToRoot)
    }
}
