/*
 * A stateless function object with the inflater type VipDescBinder expects, so it can be passed as
 * that binder's constructor argument. It forwards its arguments unchanged to
 * VipItemVipDescBinding.inflate.
 */
package app.vip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.vip.databinding.VipItemVipDescBinding

object VipDescBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> VipItemVipDescBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttachToParent: Boolean
    ): VipItemVipDescBinding {
        return VipItemVipDescBinding.inflate(inflater, container, isAttachToParent)
    }
}
