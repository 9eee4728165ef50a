/*
 * Checks Google Play purchases against the expected product and account, and serializes a purchase
 * together with its product details, app metadata, device id and optional attribution map into one
 * JSON string. Both match methods return false only when both sides parse and differ, so missing
 * or malformed data lets the purchase through. buildPurchaseJson takes the price from the one-time
 * offer for in-app products and otherwise from the subscription phase picked by
 * getLastPricingPhase. JSON errors are caught in every method, so callers always get a result
 * back.
 */
package app.billing2

import android.text.TextUtils
import appcontext.AppContextHolder
import app.report.ReportParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.LinkedHashMap

object PurchaseJsonUtil {
    /**
     * Compares the productId field of the purchase's original JSON with the details' id. A null
     * details, a null expected id, or a missing or non-string field all end in true.
     */
    fun matchesProduct(details: ProductDetails?, purchase: Purchase): Boolean {
        if (details == null) return true
        try {
            val expected = details.productId
            if (expected != null) {
                val actual = JsonParser.parseString(purchase.originalJson)
                    .asJsonObject.get("productId").asString
                return expected == actual
            }
        } catch (e: Exception) {
            // ignored exception
        }
        return true
    }

    /**
     * 检查purchase中obfuscated_account_id逗号分隔后的第二段是否和自己的相同
     */
    fun matchesAccount(accountId: String?, purchaseJson: String?): Boolean {
        // A null accountId means there is nothing to compare against, so the purchase is accepted.
        if (accountId == null) return true
        try {
            val actual = JsonParser.parseString(purchaseJson)
                .asJsonObject.get("obfuscated_account_id").asString
            // Only the second comma-separated segment is compared, so "a,u1" matches "b,u1". A
            // value with no comma throws an index error, which the catch turns into true.
            return actual.split(",")[1] == accountId.split(",")[1]
        } catch (e: Exception) {
            // ignored exception
        }
        return true
    }


    /**
     * 将商品信息ProductDetails 和购买结果Purchase 和 购买归因信息 encode成需要的json
     */
    fun buildPurchaseJson(details: ProductDetails?, purchase: Purchase, adjustInfo: Map<String, String?>?): String {
        // Properties are added in order inside one try block. If a later step throws, the
        // properties already added are kept and the partial object is still returned.
        val result = JsonObject()
        try {
            result.addProperty("description", details?.description)
            result.addProperty("name", details?.name)
            val productId = if (TextUtils.isEmpty(null)) AppConfig.meta().proId else null
            result.addProperty("product_id", productId)
            result.addProperty("goods_id", details?.productId)
            result.addProperty("goods_type", details?.productType)

            // 价格
            if (BillingClient.ProductType.INAPP == details?.productType) {
                // The equality with INAPP only holds when details is non-null. A product without a
                // one-time offer gets no price fields.
                val oneTimeOffer = details.oneTimePurchaseOfferDetails
                oneTimeOffer?.let {
                    result.addProperty("price_micros", it.priceAmountMicros)
                    result.addProperty("price_currency", it.priceCurrencyCode)
                }
            } else {
                details?.subscriptionOfferDetails?.apply {
                    // Subscriptions take the price of the phase chosen across all offers, for
                    // example the infinite base price rather than a trial or intro phase.
                    val last = getLastPricingPhase(this)
                    last?.let {
                        result.addProperty("price_micros", it.priceAmountMicros)
                        result.addProperty("price_currency", it.priceCurrencyCode)
                    }
                }
            }

            purchase.accountIdentifiers?.let {
                result.addProperty("obfuscated_account_id", it.obfuscatedAccountId)
                try {
                    // 简单尝试回传json格式
                    // 不能成功转变为json的话，那么就直接用字符串的兼容格式
                    val obfuscatedProfileId = JsonParser.parseString(it.obfuscatedProfileId)
                    // A profile id that parses to a JSON object is nested as an object. Anything
                    // else ends in an exception from the parser or asJsonObject, and the raw
                    // string is stored instead.
                    result.add("obfuscated_profile_id", obfuscatedProfileId.asJsonObject)
                } catch (e: Exception) {
                    result.addProperty("obfuscated_profile_id", it.obfuscatedProfileId)
                }
            }
            result.addProperty("order_id", purchase.orderId)
            result.addProperty("purchase_time", purchase.purchaseTime)
            result.addProperty("purchase_state", purchase.purchaseState)
            result.addProperty("purchase_token", purchase.purchaseToken)
            result.addProperty("quantity", purchase.quantity)
            result.addProperty("acknowledged", purchase.isAcknowledged)
            result.addProperty("package_name", purchase.packageName)
            result.addProperty("env", if (AppConfig.meta().isDebug) "sandbox" else "production") // sandbox follows the debug build, as the payment shell's default

            val app = AppConfig.meta().appType
            val selfAttrId = AppConfig.meta().selfAttributionId
            val deviceId = DeviceUtil.getNewDeviceId(AppContextHolder.context)
            var language =  LocalEnvUtil.getLanguage()
            // An empty language from the environment falls back to "en".
            if (language.isEmpty()) language = "en"

            // The LinkedHashMap keeps device_hash ahead of attribution_id in track_info.
            // attribution_id is omitted when no self attribution id is configured.
            val trackMap: LinkedHashMap<String, String> = LinkedHashMap()
            trackMap["device_hash"] = deviceId
            if (selfAttrId != null) trackMap["attribution_id"] = selfAttrId

            result.addProperty("apptype", app)
            result.addProperty("language", language)
            result.add("track_info", ReportParams.mapToJson(trackMap))

            // adjust_info is written only when a map is supplied, so readers of this JSON must
            // treat it as optional.
            if (adjustInfo != null) {
                result.add("adjust_info", ReportParams.mapToJson(adjustInfo))
            }
        } catch (e: Exception) {
            // Logs the purchase and details through their toString, then falls through to return
            // whatever was built.
            Logger.e("GooglePayUtil", "Build json error: "
                    + e.message + ", purchaseJson = " + purchase
                    + ", productDetailJson = " + details)
        }
        return result.toString()
    }

    // 按周期类型取pricing_phases：优先无限循环阶段，其次有限循环阶段，最后非循环阶段（同类型取最后一项）
    private fun getLastPricingPhase(offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>): ProductDetails.PricingPhase? {
        // Phases with any other recurrence mode are skipped. Example: phases [trial NON_RECURRING,
        // intro FINITE_RECURRING, base INFINITE_RECURRING] return the base phase. An empty offer
        // list yields null, so no price fields are written.
        var infinite: ProductDetails.PricingPhase? = null
        var finite: ProductDetails.PricingPhase? = null
        var nonRecurring: ProductDetails.PricingPhase? = null
        for (detail in offerDetails) {
            val list = detail.pricingPhases.pricingPhaseList
            for (pricingPhase in list) {
                when (pricingPhase.recurrenceMode) {
                    ProductDetails.RecurrenceMode.INFINITE_RECURRING -> {
                        infinite = pricingPhase
                    }
                    ProductDetails.RecurrenceMode.FINITE_RECURRING -> {
                        finite = pricingPhase
                    }
                    ProductDetails.RecurrenceMode.NON_RECURRING -> {
                        nonRecurring = pricingPhase
                    }
                }
            }
        }
        infinite?.let { return it }
        finite?.let { return it }
        return nonRecurring
    }

}
