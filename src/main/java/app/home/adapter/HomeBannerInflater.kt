/*
 * Singleton binding factory for banner items that inflates ItemHomeBannerBinding with the given
 * inflater, parent and attach flag, usable wherever a three-argument inflater function is
 * expected.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeBannerBinding

object HomeBannerInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeBannerBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ItemHomeBannerBinding {
        return ItemHomeBannerBinding.inflate(inflater, container, attachToRoot)
    }
}
