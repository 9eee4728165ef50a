/*
 * Creates an ItemHomeSkeletonBinding through the generated inflate call. HomeSkeletonRowAdapter
 * gives this object to its base class to build each row view.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeSkeletonBinding

object HomeSkeletonRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeSkeletonBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemHomeSkeletonBinding {
        return ItemHomeSkeletonBinding.inflate(inflater, parent, attachToParent)
    }
}
