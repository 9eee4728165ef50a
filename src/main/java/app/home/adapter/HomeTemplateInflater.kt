/*
 * Creates the home template row binding from its layout for HomeTemplateAdapter, which hands this
 * object to BaseBindingAdapter, passing parent and attach flag through as given.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeTemplateBinding

object HomeTemplateInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemHomeTemplateBinding>{
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): ItemHomeTemplateBinding {
        return ItemHomeTemplateBinding.inflate(inflater, viewGroup, attach)
    }
}
