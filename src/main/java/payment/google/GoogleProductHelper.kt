/*
 * Fills in local goods entries with prices fetched from Google Play. updateProductPrice splits the
 * goods into subscription and one-time groups and queries product details once per group. Each
 * returned detail is matched back to its goods entry by product id. The chosen price, formatted
 * text and currency are then written onto the GoodsData, which is flagged as updated by Google.
 * Goods with no matching detail keep their old values.
 */
package payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.pelnemex.payment.bean.GoodsData

internal object GoogleProductHelper {

    internal suspend fun queryProductGooglePlayPrice(
        client: BillingClient,
        originList: List<GoodsData>?
    ) {
        // A null or empty list returns before any billing call is made.
        if (originList.isNullOrEmpty()) return

        val productList = ArrayList<QueryProductDetailsParams.Product>()
        originList.forEach {
            // A null goodsId is sent as an empty product id.
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.goodsId ?: "")
                    .setProductType(if (it.isSubscription()) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // The suspending billing extension returns the response together with a list that may be
        // null; a null list matches nothing and leaves every entry unchanged.
        val (billingResult, productDetailsList) = client.queryProductDetails(queryParams)

        for (it in originList) {
            // Takes the first detail with the same id; an entry with no match is skipped by
            // continue.
            val productDetails = productDetailsList?.firstOrNull { productDetail ->
                productDetail.productId == it.goodsId
            } ?: continue

            val priceExtraInfo = if (productDetails.productType == BillingClient.ProductType.SUBS) {
                val offerDetails = productDetails.subscriptionOfferDetails
                // A subscription with no offers yields null, so its entry is neither changed nor
                // flagged.
                if (offerDetails.isNullOrEmpty()) null
                else {
                    // With several offers, the base plan is preferred, meaning the offer whose
                    // offerId is null or empty; otherwise the first offer is used. Only the first
                    // pricing phase of the chosen offer counts.
                    val pricePhase = if (offerDetails.size > 1) {
                        val baseOfferDetails = offerDetails.firstOrNull { offer ->
                            offer.offerId.isNullOrEmpty()
                        }
                        val first = baseOfferDetails ?: offerDetails.firstOrNull()
                        first?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    } else {
                        val offerInfo = offerDetails.firstOrNull()
                        offerInfo?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    }
                    // Micros become units by dividing by 1e6, e.g. 4990000 gives 4.99; a missing
                    // phase yields 0.0 with null text and currency.
                    Triple(
                        pricePhase?.priceAmountMicros?.div(1e6) ?: 0.0,
                        pricePhase?.formattedPrice,
                        pricePhase?.priceCurrencyCode
                    )
                }
            } else {
                val offerInfo = productDetails.oneTimePurchaseOfferDetails
                // Missing one-time offer details still give (0.0, null, null), so the price
                // becomes 0.0 and is flagged while the text and currency keep their old values.
                Triple(
                    offerInfo?.priceAmountMicros?.div(1e6) ?: 0.0,
                    productDetails.oneTimePurchaseOfferDetails?.formattedPrice,
                    productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
                )
            }

            priceExtraInfo?.let { triple ->
                it.priceAmount = triple.first
                it.isPriceUpdateByGoogle = true
                // A null text or currency leaves the existing field as it was, rather than
                // clearing it.
                triple.second?.let { price -> it.priceText = price }
                triple.third?.let { currency -> it.currency = currency }
            }
        }
    }

    internal suspend fun updateProductPrice(
        client: BillingClient,
        originList: List<GoodsData>?,
        source: String?
    ) {
        // A null list returns without querying.
        val gList = originList ?: return
        // groupBy on isSubscription gives at most two groups, queried in turn in order of their
        // first occurrence in the list.
        gList.groupBy { it.isSubscription() }.values.forEach {
            queryProductGooglePlayPrice(client, it)
        }
    }
}
