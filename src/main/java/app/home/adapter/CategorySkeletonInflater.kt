/*
 * Creates the category skeleton item binding from its layout, in the three-argument form that
 * BaseBindingAdapter takes, passing parent and attach flag through unchanged.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemTemplateCategorySkeletonBinding

object CategorySkeletonInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemTemplateCategorySkeletonBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): ItemTemplateCategorySkeletonBinding {
        return ItemTemplateCategorySkeletonBinding.inflate(layoutInflater, viewGroup, attach)
    }
}
