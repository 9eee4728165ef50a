/*
 * Wraps the category item binding's inflate call as a function object of matching shape, passing
 * inflater, parent and attach flag through unchanged.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.lib.base.databinding.ItemCategoryBinding

object CategoryBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemCategoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCategoryBinding {
        return ItemCategoryBinding.inflate(inflater, parent, attachToParent)
    }
}
