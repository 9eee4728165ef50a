/*
 * Singleton function object that inflates the creative skeleton item binding, usable wherever a
 * three-argument inflate function is expected; the boolean controls attaching to the parent.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeSkeletonBinding

object CreativeSkeletonInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeSkeletonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSubCreativeSkeletonBinding {
        return ItemSubCreativeSkeletonBinding.inflate(inflater, parent, attachToParent)
    }
}
