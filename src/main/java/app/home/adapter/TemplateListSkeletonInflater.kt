/*
 * Creates the template list skeleton item binding from its layout, as the three-argument function
 * TemplateListSkeletonAdapter hands to BaseBindingAdapter, passing parent and attach flag through
 * unchanged.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemTemplateListSkeletonBinding

object TemplateListSkeletonInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemTemplateListSkeletonBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): ItemTemplateListSkeletonBinding {
        return ItemTemplateListSkeletonBinding.inflate(layoutInflater, viewGroup, attach)
    }
}
