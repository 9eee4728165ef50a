package app.billing

import com.android.billingclient.api.BillingClient

/** Runs [block] on a connected client (GooglePayManager.withReadyClient; was ActionInvoker kind 0). */
class ClientReadyAction(private val block: (BillingClient) -> Any?) : (BillingClient) -> Unit {
    override fun invoke(client: BillingClient) {
        // The block's own result is discarded, so callers always get Unit back.
        block(client)
    }
}
