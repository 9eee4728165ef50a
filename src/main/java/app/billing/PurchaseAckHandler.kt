package app.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import app.cutout.raldera.PremiumCountObserver
import app.model2.VipInfo

// variant 0: acknowledge or finish a purchase on a connected client;
// otherwise: animate the premium counter of the swap face screen.
class PurchaseAckHandler(val captured: Any, val variant: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> PurchaseUploadAction(captured as Purchase).invoke(p1 as BillingClient)
            else -> PremiumCountObserver(captured as AIRaldeRaActivity).onChanged(p1 as VipInfo)
        }
    }
}
