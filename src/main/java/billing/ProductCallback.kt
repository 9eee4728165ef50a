/*
 * Handles three kinds of result in one Function1, chosen by label. Label 0 takes a BillingResult
 * from the product flow, label 1 takes an Int for AiPointPurchaseActivity, and any other label
 * takes an exception for CutoutActivity. The captured object must match the label, or the casts
 * throw.
 */
package billing

import android.view.ViewGroup
import com.android.billingclient.api.BillingResult
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.vip.databinding.VipActivityAiPointPurchaseBinding
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
import java.net.ConnectException

// Shared callback; label selects which of the handlers below runs.
public class ProductCallback(
    val captured: Any?,
    val label: Int
) :
    Function1<Any?, Any?> {
    public override fun invoke(p0: Any?): Any? {
        when (label) {
            0 -> {
                invoke((p0 as BillingResult))
            }

            1 -> {
                invoke((p0 as Int))
            }

            else -> {
                invoke((p0 as Exception))
            }
        }
        return Unit
    }

    public operator fun invoke(p0: BillingResult) {
        // The BillingResult is not inspected: with showErrors set a ConnectException goes to
        // errorLiveData, otherwise the captured ProductBean is applied anyway.
        if (ProductManager.showErrors) {
            ProductManager.errorLiveData.postValue(ConnectException("Google service connect failed."))
        } else {
            ProductManager.applyProducts(
                "Collect google service failed.",
                (captured as ProductBean)
            )
        }
    }

    public operator fun invoke(p0: Int) {
        val recyclerViewMeasuredHeight: Int =
            (((captured as AiPointPurchaseActivity).binding as VipActivityAiPointPurchaseBinding).productRecycler.measuredHeight)
        // This is the adapter's item count times p0, compared below with the recycler's measured
        // height; for example 4 items × 150 = 600.
        val itemCount = ((captured as AiPointPurchaseActivity).productAdapter.items.size) * p0
        if (itemCount > recyclerViewMeasuredHeight) {
            val lp =
                (((captured as AiPointPurchaseActivity).binding as VipActivityAiPointPurchaseBinding).contentLayout.layoutParams as ViewGroup.MarginLayoutParams)
            // Pulls the content up by the overflow: with the recycler at 500, 600 needed and a
            // margin of 40, the margin becomes 40 + (500 − 600) = −60.
            lp.topMargin = (lp.topMargin + (recyclerViewMeasuredHeight - itemCount))
            ((captured as AiPointPurchaseActivity).binding as VipActivityAiPointPurchaseBinding).contentLayout.layoutParams = lp
        }
    }

    public operator fun invoke(p0: Exception) {
        (captured as CutoutActivity).releaseGuide()
    }
}
