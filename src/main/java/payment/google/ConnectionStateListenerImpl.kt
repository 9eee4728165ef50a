/*
 * Listens to one billing connection attempt. A successful setup runs the ready action with the
 * client. A failed setup reconnects through GooglePayManager with one fewer retry until the count
 * reaches zero, and then passes the result to onFailure.
 */
package payment.google

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * 连接监听。
 *
 */
internal class ConnectionStateListenerImpl(
    private val retryCount: Int,
    private val onReady: BillingClientCallbackWrapper,
    private val onFailure: (BillingResult) -> Unit,
    private val billingClient: BillingClient,
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.d("GooglePayManager", "onBillingServiceDisconnected")
        // A dropped connection reconnects with the count lowered by one, reusing the same
        // callbacks.
        GooglePayManager.connectBillingClient(retryCount - 1, onReady, onFailure)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            onReady.invoke(billingClient)
        } else {
            // Starting from 3, as withBillingClient does, failed setups retry with 2, 1 and 0. The
            // listener holding 0 calls onFailure.
            var rc = retryCount
            if (rc > 0) {
                --rc
                GooglePayManager.connectBillingClient(rc, onReady, onFailure)
            } else {
                onFailure.invoke(billingResult)
            }
        }
    }
}
