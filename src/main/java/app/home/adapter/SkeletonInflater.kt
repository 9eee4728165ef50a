/*
 * Exposes the skeleton category binding's inflate function as a lambda value that fits the
 * inflater parameter of binders such as CategorySkeletonBinder.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemTemplateCategorySkeletonBinding

internal object SkeletonInflater {

    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> ItemTemplateCategorySkeletonBinding =
        ItemTemplateCategorySkeletonBinding::inflate

}
