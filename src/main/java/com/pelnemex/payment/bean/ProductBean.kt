/*
 * A price table holding optional Goods, a Tab, a list of provider type codes and a buy status,
 * filled by Gson from JSON. writeToParcel puts a 0/1 presence flag before goods, tab and
 * providerTypes, then writes buyStatus. The Parcel constructor reads the same four values in that
 * order, using the Goods and Tab CREATORs and readProviderTypes.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 价格表
 */
data class ProductBean(
    @SerializedName("goods")
    val goods: Goods? = Goods(),
    @SerializedName("tab")
    val tab: Tab? = null,
    @SerializedName("provider_types")
    val providerTypes: MutableList<Int>?=null,
    @SerializedName("buy_status")
    val buyStatus: Int = 0,
): Serializable, Parcelable{
    /**
     * Arguments are evaluated left to right, so the reads follow the write order. A 0 flag skips
     * the nested read entirely.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Goods.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Tab.CREATOR.createFromParcel(parcel),
        readProviderTypes(parcel),
        parcel.readInt()
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each nullable value is preceded by 0 (null) or 1 (present)
            if (goods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                goods.writeToParcel(this, flags)
            }
            if (tab == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tab.writeToParcel(this, flags)
            }
            if (providerTypes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, [2, 5] is written as 1, 2, 2, 5.
                writeInt(providerTypes.size)
                for (number in providerTypes) {
                    writeInt(number)
                }
            }
            // buyStatus is a non-null Int, so it is written without a flag.
            writeInt(buyStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean {
            return ProductBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductBean?> {
            return arrayOfNulls(size)
        }

        private fun readProviderTypes(parcel: Parcel): MutableList<Int>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            for (i in 0 until size) {
                list.add(parcel.readInt())
            }
            return list
        }
    }
    /**
     * Builds a new list on each call, in the order personal, commercial, extend1, extend2,
     * extend3. Null lists are skipped, and a null goods yields an empty list. The items are shared
     * references, not copies.
     */
    fun allGoodsList():MutableList<GoodsData>{
        val goodsData = mutableListOf<GoodsData>()

        goods?.apply {
            personal?.let { goodsData.addAll(it) }
            commercial?.let { goodsData.addAll(it) }
            extend1?.let { goodsData.addAll(it) }
            extend2?.let { goodsData.addAll(it) }
            extend3?.let { goodsData.addAll(it) }
        }
        return goodsData
    }
}
