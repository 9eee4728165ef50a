/*
 * Holds five optional lists of GoodsData that Gson fills from the JSON keys in the annotations,
 * and lets the whole set travel in a Parcel. writeToParcel emits the lists in a fixed order
 * through writeGoodsList. The Parcel constructor, reached via CREATOR, reads them back in that
 * same order through readGoodsList.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商品列表
 */
data class Goods(
    @SerializedName("personal")
    val personal: MutableList<GoodsData>? = null,
    @SerializedName("commercial")
    val commercial: MutableList<GoodsData>? = null,
    @SerializedName("extend_1")
    val extend1: MutableList<GoodsData>? = null,
    @SerializedName("extend_2")
    val extend2: MutableList<GoodsData>? = null,
    @SerializedName("extend_3")
    val extend3: MutableList<GoodsData>? = null
) : Serializable, Parcelable {
    /**
     * The argument order must match writeToParcel exactly; swapping two lists on one side silently
     * exchanges their contents.
     */
    constructor(parcel: Parcel) : this(
        readGoodsList(parcel),
        readGoodsList(parcel),
        readGoodsList(parcel),
        readGoodsList(parcel),
        readGoodsList(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeGoodsList(parcel, personal, flags)
        writeGoodsList(parcel, commercial, flags)
        writeGoodsList(parcel, extend1, flags)
        writeGoodsList(parcel, extend2, flags)
        writeGoodsList(parcel, extend3, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Goods> {
        override fun createFromParcel(parcel: Parcel): Goods {
            return Goods(parcel)
        }

        override fun newArray(size: Int): Array<Goods?> {
            return arrayOfNulls(size)
        }

        // Layout: 0 for null, otherwise 1, the size and then each item
        private fun writeGoodsList(parcel: Parcel, list: List<GoodsData>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size lets the reader loop. A list of two items becomes 1, 2 and then two
                // item records, while an empty list becomes 1, 0, which keeps it distinct from
                // null.
                parcel.writeInt(list.size)
                for (data in list) {
                    data.writeToParcel(parcel, flags)
                }
            }
        }

        private fun readGoodsList(parcel: Parcel): MutableList<GoodsData>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<GoodsData>(size)
            for (i in 0 until size) {
                // Each item must consume exactly what its writeToParcel produced, or every later
                // list is misread.
                list.add(GoodsData.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
