/*
 * Handles the product-details reply for a Google Play purchase. A nonzero response code or an
 * empty list is reported through a toast and onPayFailed. Otherwise the first product is passed to
 * GooglePayLogic.launchBillingFlow on the same client.
 */
package app.payment.logic

import app.billing2.BillingErrorJson
import payment.PayChannel
import payment.PaymentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R

class ProductDetailsCallback(
    val logic: GooglePayLogic,
    val client: BillingClient
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        queryResult: QueryProductDetailsResult
    ) {
        val activity = logic.activity
        // Any nonzero code is a failure, and the error JSON is built from the BillingResult and
        // this message.
        if (result.responseCode != 0) {
            val errorMsg =
                BillingErrorJson.toErrorJson(result, "Failed to obtain product information.")
            Logger.e("GooglePayLogic", "Query product details failed. $errorMsg")
            ToastUtil.showSafe(activity, R.string.payment_google_sku_fail)
            PaymentManager.listener?.onPayFailed(PayChannel.GOOGLEPAY, errorMsg)
            return
        }

        val productDetailsList = queryResult.productDetailsList
        // An OK reply can still hold no products, and this is reported as a failure too.
        if (productDetailsList.isEmpty()) {
            val errorMsg =
                BillingErrorJson.toErrorJson(result, "The product list is empty.")
            Logger.i("GooglePayLogic", "Query product details is empty.$errorMsg")
            ToastUtil.showSafe(activity, R.string.payment_google_sku_empty)
            PaymentManager.listener?.onPayFailed(PayChannel.GOOGLEPAY, errorMsg)
            return
        }

        // launchBillingFlow throws when the feature is unsupported or the identity token is null.
        // These cases become onFail with the exception message and show no toast.
        try {
            // Only the first product is bought, because queryProductDetails asks for a single
            // product id.
            val productDetails = productDetailsList[0]
            logic.launchBillingFlow(client, productDetails)
        } catch (e: Exception) {
            // A null exception message falls back to a fixed text, so the listener always gets a
            // string.
            val errorMsg = e.message ?: "startLaunchBillFlow error!"
            PaymentManager.listener?.onPayFailed(PayChannel.GOOGLEPAY, errorMsg)
        }
    }
}
