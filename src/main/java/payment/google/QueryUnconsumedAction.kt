/*
 * A billing client action that queries the user's in-app purchases. It hands the result to an
 * UnconsumedPurchasesListener that shares the same order manager and client.
 */
package payment.google

import android.annotation.SuppressLint
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams

/**
 * 查询未消耗订单。
 *
 */
internal class QueryUnconsumedAction(private val orderManager: GooglePayOrderManager) :
    (BillingClient) -> Unit {

    @SuppressLint("CheckResult")
    override fun invoke(billingClient: BillingClient) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            UnconsumedPurchasesListener(orderManager, billingClient)
        )
    }
}
