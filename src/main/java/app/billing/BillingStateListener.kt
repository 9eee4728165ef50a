/*
 * Handles one connection attempt: setup code 0 runs the pending action on the client, and any
 * other code retries with one fewer retry or, once the count is 0, calls onFailure.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingStateListener(
        private val retryCount: Int,
        private val clientAction: (BillingClient) -> Any?,
        private val onFailure: Function1<BillingResult, Any?>,
        private val client: BillingClient
) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.d("GooglePayManager", "onBillingServiceDisconnected")
        GooglePayManager.connectWithRetry(retryCount - 1, clientAction, onFailure)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            clientAction.invoke(client)
        } else if (retryCount <= 0) {
            onFailure.invoke(billingResult)
        } else {
            // Starting from 3, repeated failures call back with 2, 1 and then 0, so onFailure runs
            // on the fourth failed setup.
            GooglePayManager.connectWithRetry(retryCount - 1, clientAction, onFailure)
        }
    }
}
