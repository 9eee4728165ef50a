/*
 * Adapts VipPurchaseAgreementBottomSheetBinding.inflate to a plain three-argument function type.
 * VipPurchaseAgreementDialog passes the shared INFLATER to its base class, which does the
 * inflation.
 */
package app.account.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.vip.databinding.VipPurchaseAgreementBottomSheetBinding

class PurchaseAgreementInflater : (LayoutInflater, ViewGroup?, Boolean) -> VipPurchaseAgreementBottomSheetBinding {
    companion object {
        val INFLATER = PurchaseAgreementInflater()
    }
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): VipPurchaseAgreementBottomSheetBinding {
        // container may be null, and attachToParent is forwarded as given.
        return VipPurchaseAgreementBottomSheetBinding.inflate(inflater, container, attachToParent)
    }
}
