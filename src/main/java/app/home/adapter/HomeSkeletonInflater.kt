/*
 * Function object that inflates ItemSubHomeSkeletonBinding, forwarding the inflater, parent and
 * attach flag unchanged to the generated binding.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubHomeSkeletonBinding

object HomeSkeletonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemSubHomeSkeletonBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ItemSubHomeSkeletonBinding {
        return ItemSubHomeSkeletonBinding.inflate(inflater, container, attach)
    }
}
