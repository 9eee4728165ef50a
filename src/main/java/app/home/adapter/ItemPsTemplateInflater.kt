/*
 * Wraps the generated ItemPsTemplateBinding.inflate as a function value, with one shared instance
 * in the companion, so it can go wherever a three-argument inflate function is expected.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateBinding

class ItemPsTemplateInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPsTemplateBinding {

    companion object {
        val inflater = ItemPsTemplateInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): ItemPsTemplateBinding {
        return ItemPsTemplateBinding.inflate(layoutInflater, viewGroup, attach)
    }
}
