/*
 * Describes one purchasable item whose JSON keys are mapped by Gson through @SerializedName, and
 * lets it be passed between Android components as a Parcelable or Serializable. Small helpers turn
 * integer flags into booleans and price strings into doubles. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: the reader passes each value by position to the
 * primary constructor, so the write order, the read order and the constructor parameter order must
 * all match. A new field must be added in all three places.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商品信息
 */
data class GoodsData(
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("goods_id")
    val goodsId: String? = "",
    @SerializedName("is_subscribe")
    val isSubscribe: Int = 0,
    @SerializedName("is_experience")
    val isExperience: Int = 0,
    @SerializedName("is_sales")
    val isSales: Int = 0,
    @SerializedName("period_type")
    val periodType: String? = "",
    @SerializedName("short_name")
    val shortName: String? = "",
    @SerializedName("display_name")
    val displayName: String? = "",
    @SerializedName("product_desc")
    val productDesc: String? = "",
    @SerializedName("gift_plan_desc")
    val giftPlanDesc: String? = "",
    @SerializedName("price_detail_desc")
    val priceDetailDesc: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("origin_price")
    val originPrice: String? = "",
    @SerializedName("price_text")
    var priceText: String? = "",
    @SerializedName("origin_price_text")
    val originPriceText: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("quantity_range_price")
    val quantityRangePrice: List<QuantityRangePrice>? = listOf(),
    @SerializedName("currency_unit")
    val currencyUnit: String? = "",
    @SerializedName("vip_quota")
    val vipQuota: Int = 0,
    @SerializedName("gift_desc")
    val giftDesc: String? = "",
    @SerializedName("gift_price")
    val giftPrice: String? = "",
    @SerializedName("gift_original_price")
    val giftOriginalPrice: String? = "",
    @SerializedName("selected")
    val selected: Int = 0,
    @SerializedName("price_detail")
    val priceDetail: String? = "",
    @SerializedName("avg_price")
    val avgPrice: String? = "",
    @SerializedName("vip_quantity")
    val vipQuantity: Int = 0,
    @SerializedName("license_type")
    val licenseType: String? = "",
    @SerializedName("has_buy")
    var hasBuy: Int = 0,
    @SerializedName("price_amount")
    var priceAmount: Double = 0.0,
    @SerializedName("is_price_update_by_google")
    var isPriceUpdateByGoogle: Boolean = false
) :
    Serializable, Parcelable {
    
    // Only the exact value 1 counts as true, so 0, 2 or -1 all give false; the same holds for the
    // three checks below.
    fun isSubscription() = isSubscribe == 1
    
    fun isExperienceProduct() = isExperience == 1
    fun isSalesProduct() = isSales == 1
    // The function and the mutable hasBuy property share a name, and callers choose between them
    // by the parentheses; the function is true only while the property holds 1.
    fun hasBuy() = hasBuy == 1
    
    // Parses the price string on every read. "12.50" gives 12.5, while null, "" or text such as
    // "$9.99" gives 0.0, so 0.0 does not tell a free item from an unparsable price.
    val priceValue: Double
        get() = price?.toDoubleOrNull() ?: 0.0
    
    // Same parsing as priceValue, applied to originPrice, with the same fallback to 0.0.
    val originPriceValue: Double
        get() = originPrice?.toDoubleOrNull() ?: 0.0
    
    // isSales, priceAmount and isPriceUpdateByGoogle are not part of the text
    override fun toString(): String {
        return "GoodsData(sort=$sort, goodsId=$goodsId, isSubscribe=$isSubscribe, isExperience=$isExperience, " +
            "periodType=$periodType, shortName=$shortName, displayName=$displayName, productDesc=$productDesc, " +
            "giftPlanDesc=$giftPlanDesc, priceDetailDesc=$priceDetailDesc, price=$price, originPrice=$originPrice, " +
            "priceText=$priceText, originPriceText=$originPriceText, currency=$currency, " +
            "quantityRangePrice=$quantityRangePrice, currencyUnit=$currencyUnit, vipQuota=$vipQuota, " +
            "giftDesc=$giftDesc, giftPrice=$giftPrice, giftOriginalPrice=$giftOriginalPrice, selected=$selected, " +
            "priceDetail=$priceDetail, avgPrice=$avgPrice, vipQuantity=$vipQuantity, licenseType=$licenseType, " +
            "hasBuy=$hasBuy)"
    }
    
    // Fields are written in constructor order. Strings go through writeString, which also accepts
    // null, so a null String field comes back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sort)
        parcel.writeString(goodsId)
        parcel.writeInt(isSubscribe)
        parcel.writeInt(isExperience)
        parcel.writeInt(isSales)
        parcel.writeString(periodType)
        parcel.writeString(shortName)
        parcel.writeString(displayName)
        parcel.writeString(productDesc)
        parcel.writeString(giftPlanDesc)
        parcel.writeString(priceDetailDesc)
        parcel.writeString(price)
        parcel.writeString(originPrice)
        parcel.writeString(priceText)
        parcel.writeString(originPriceText)
        parcel.writeString(currency)
        // 写入 quantityRangePrice，如果是 null 就代表没有
        if (quantityRangePrice == null) {
            // A single 0 is written with no size after it, and the reader then produces null
            // rather than an empty list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list with two prices is written as 1, 2 and then each item's own fields. Each item
            // is read back through QuantityRangePrice.CREATOR, so that class's writer and reader
            // must also agree.
            parcel.writeInt(quantityRangePrice.size)
            quantityRangePrice.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        
        parcel.writeString(currencyUnit)
        parcel.writeInt(vipQuota)
        parcel.writeString(giftDesc)
        parcel.writeString(giftPrice)
        parcel.writeString(giftOriginalPrice)
        parcel.writeInt(selected)
        parcel.writeString(priceDetail)
        parcel.writeString(avgPrice)
        parcel.writeInt(vipQuantity)
        parcel.writeString(licenseType)
        parcel.writeInt(hasBuy)
        // Written as a raw double with no presence flag, so it must be read back with readDouble
        // at the same position.
        parcel.writeDouble(priceAmount)
        // The boolean is stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isPriceUpdateByGoogle) 1 else 0)
        
    }
    
    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }
    
    // Reads the values in the same sequence as writeToParcel. Any mismatch shifts every later
    // field and corrupts the object, or fails on a type read.
    class Creator : Parcelable.Creator<GoodsData> {
        override fun createFromParcel(parcel: Parcel): GoodsData {
            return GoodsData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a leading 0 marks a null list, otherwise the size and the items follow
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // An empty list arrives as flag 1 and size 0, so the loop runs zero times and
                    // an empty list is returned, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<QuantityRangePrice>(size)
                    for (i in 0 until size) {
                        list.add(QuantityRangePrice.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }
        
        /**
         * Used by Android when unparceling arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<GoodsData?> {
            return arrayOfNulls(size)
        }
    }
    
    // @JvmField exposes CREATOR as a static field on GoodsData, which is where Android looks for
    // the creator when unparceling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsData> = Creator()
    }
}
