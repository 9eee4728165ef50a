package payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/** Consumes a re-uploaded order on the main thread once the server verified it (2 retries, as OrderConsumeListener counts). */
internal class ContinueClickListener(
    private val manager: GooglePayOrderManager,
    private val client: BillingClient,
    private val purchase: Purchase
) : Runnable {
    override fun run() = manager.consumePurchase(client, purchase, 2)
}
