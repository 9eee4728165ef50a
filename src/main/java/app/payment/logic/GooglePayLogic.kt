/*
 * Drives a Google Play purchase for one activity. startGooglePay stores the order details in the
 * shared GooglePayManager state and waits for a ready BillingClient. Product details are then
 * queried, and the billing flow is launched from the first result. launchBillingFlow reads back
 * GooglePayManager fields written in startGooglePay and by PurchasesCallback, so startGooglePay
 * must run first for a given purchase. Errors in launchBillingFlow are thrown as exceptions for
 * ProductDetailsCallback to report.
 */
package app.payment.logic

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.pelnemex.common.logger.Logger
import com.google.gson.JsonObject
import app.billing.GooglePayManager
import com.pelnemex.common.business.api.AppConfig
import payment.PaymentManager
import payment.google.PaymentSession

class GooglePayLogic(val activity: FragmentActivity) {

    fun startGooglePay(
        identityToken: String,
        productId: String,
        userId: String,
        isSubscription: Boolean,
        extraData: LinkedHashMap<String, String?>?
    ) {
        // These globals are shared with later callbacks, so a second call before the first flow
        // finishes overwrites its values. The identity token later becomes the account id of the
        // billing flow.
        GooglePayManager.productId = productId
        GooglePayManager.userId = userId
        GooglePayManager.identityToken = identityToken
        GooglePayManager.isSubscription = isSubscription
        GooglePayManager.extraParams = extraData
        PaymentSession.setSessionToken(identityToken)
        PaymentManager.listener?.onStart()
        val startAction: Function1<BillingClient, Unit> = GooglePayStartAction(this)
        val errorAction: Function1<BillingResult, Unit> = GooglePayConnectFailAction(this)
        // On connection success the flow continues in GooglePayStartAction. On failure it
        // continues in GooglePayConnectFailAction.
        GooglePayManager.withReadyClient(startAction, errorAction)
    }

     /**
      * A null product id ends the query silently, and no listener callback is made.
      */
     fun queryProductDetails(billingClient: BillingClient, skuProductId: String?, type: String) {
        Logger.i(TAG, "queryProductDetails, productId: $skuProductId, productType: $type")
        if (skuProductId == null){
            return
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(skuProductId)
            .setProductType(type).build()
        val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf(product)
        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()
        // The response is handled by ProductDetailsCallback, which launches the billing flow with
        // this same client.
        val productDetailsListener = ProductDetailsCallback(this, billingClient)
        // Query the google play.
        billingClient.queryProductDetailsAsync(productDetailsParams, productDetailsListener)
    }

    fun launchBillingFlow(billingClient: BillingClient, productDetails: ProductDetails) {
        Logger.i(TAG, "Start Billing flow. ProductId: ${productDetails.productId}")
        // A subscription with a stored upgradePurchase needs the update feature, while a plain
        // subscription needs the subscription feature.
        val feature = when {
            GooglePayManager.isSubscription && GooglePayManager.upgradePurchase != null -> {
                BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE
            }
            GooglePayManager.isSubscription -> {
                BillingClient.FeatureType.SUBSCRIPTIONS
            }
            else -> {
                "bbb"
            }
        }
        // An unsupported feature aborts by exception before anything is launched or stored.
        val billingResult = billingClient.isFeatureSupported(feature)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK){
            throw Exception("startLaunchBillFlow not supported this subscription:$feature error!")
        }
        // Stored before launch, so it stays set even if the launch below fails.
        GooglePayManager.upgradeDetails = productDetails
        val obfuscatedAccountId = GooglePayManager.identityToken
            ?: throw Exception("startLaunchBillFlow identityToken is null")

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // Only the first offer is used. One-time products have no subscription offers, so no offer
        // token is set for them.
        val offerDetails = productDetails.subscriptionOfferDetails
        if (!offerDetails.isNullOrEmpty()) {
            val offerToken = offerDetails[0].offerToken
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }

        val productDetailsParams = productDetailsParamsBuilder.build()
        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()
        productDetailsParamsList.add(productDetailsParams)

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setIsOfferPersonalized(true)
            .setObfuscatedAccountId(obfuscatedAccountId)
        // The profile id carries a small JSON object, for example {"env":"sandbox"} in debug
        // builds. If AppConfig.meta() throws, the profile id is sent as {}.
        val dataJson = JsonObject()
        try {
            dataJson.addProperty("env", if (AppConfig.meta().isDebug) "sandbox" else "production")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val obfuscatedProfileId = dataJson.toString()
        val billingFlowParams = billingFlowParamsBuilder
            .setObfuscatedProfileId(obfuscatedProfileId).setProductDetailsParamsList(productDetailsParamsList)

        // An upgrade replaces the latest acknowledged subscription chosen by PurchasesCallback,
        // identified by its purchase token.
        if (GooglePayManager.isSubscription && GooglePayManager.upgradePurchase != null) {
            val lastSubsPurchase = GooglePayManager.upgradePurchase
                ?: throw Exception("startLaunchBillFlow lastSubsPurchase is null")
            Log.d(TAG, "startLaunchBillFlow lastSubsPurchase = $lastSubsPurchase")
            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(lastSubsPurchase.purchaseToken)
                .setSubscriptionReplacementMode(6)
                .build()
            billingFlowParams.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }

        // A failed launch is only logged, and no listener callback is made here.
        val launchResult = billingClient.launchBillingFlow(activity, billingFlowParams.build())
        if (launchResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.i(TAG, "Launch billing flow success.")
        } else {
            Logger.i(TAG, "Launch billing flow failed. code=${launchResult.responseCode}, msg=${launchResult.debugMessage}")
        }
    }

    /**
     * Logs the installed Google Play services version. A missing package or any other exception is
     * ignored.
     */
    fun logPlayServicesVersion() {
        try {
            val packageInfo = activity.packageManager.getPackageInfo("com.google.android.gms", 0)
            Logger.i(TAG, "Google Play Services info: versionCode=" + packageInfo.versionCode + ", versionName=" + packageInfo.versionName)
        } catch (e: Exception) {
            // Ignore
        }
    }

    companion object {
        private const val TAG = "GooglePayLogic"
    }
}
