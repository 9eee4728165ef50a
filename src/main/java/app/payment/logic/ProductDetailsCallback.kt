package app.payment.logic

import pay.PayCenter
import app.core.BillingErrorReporter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R

/**
 * Continues a purchase once product details arrive. Every failure reaches the Google listener's
 * onFail with an empty transaction id.
 */
class ProductDetailsCallback(
    val logic: GooglePayLogic,
    val client: BillingClient
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        queryResult: QueryProductDetailsResult
    ) {
        val activity = logic.activity
        // Any nonzero response code counts as failure, and the product list is not examined.
        if (result.responseCode != 0) {
            val errorMsg =
                BillingErrorReporter.billingErrorJson(result, "Failed to obtain product information.")
            Logger.e("GooglePayLogic", "Query product details failed. $errorMsg")
            ToastUtil.showSafe(activity, R.string.payment_google_sku_fail)
            PayCenter.Holder.instance.googlePayListener?.onFail("", errorMsg)
            return
        }

        val productDetailsList = queryResult.productDetailsList
        if (productDetailsList.isEmpty()) {
            val errorMsg =
                BillingErrorReporter.billingErrorJson(result, "The product list is empty.")
            Logger.i("GooglePayLogic", "Query product details is empty.$errorMsg")
            ToastUtil.showSafe(activity, R.string.payment_google_sku_empty)
            PayCenter.Holder.instance.googlePayListener?.onFail("", errorMsg)
            return
        }

        // launchBillingFlow2 throws when the feature is unsupported or the identity token is null.
        // These cases become onFail with the exception message and show no toast.
        try {
            // Only the first product is used. The query asks for a single product id.
            val productDetails = productDetailsList[0]
            logic.launchBillingFlow2(client, productDetails)
        } catch (e: Exception) {
            val errorMsg = e.message ?: "startLaunchBillFlow error!"
            PayCenter.Holder.instance.googlePayListener?.onFail("", errorMsg)
        }
    }
}
