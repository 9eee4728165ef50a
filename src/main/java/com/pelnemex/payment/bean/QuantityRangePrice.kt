/*
 * Holds a minimum and maximum quantity with a price and its display text. Gson fills it from JSON
 * through the serialized names, and it can travel between Android components either as
 * Serializable or as a Parcel.
 */
package com.pelnemex.payment.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class QuantityRangePrice(
    @SerializedName("max")
    val max: Int = 0,
    @SerializedName("min")
    val min: Int = 0,
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("price_text")
    val priceText: String? = ""
) : Serializable, Parcelable {

    /**
     * Fields are written as max, min, price, priceText. createFromParcel reads them back by
     * position in that same order, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(max)
        parcel.writeInt(min)
        parcel.writeString(price)
        parcel.writeString(priceText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuantityRangePrice> {
        override fun createFromParcel(parcel: Parcel): QuantityRangePrice {
            // The arguments are positional: the first readInt becomes max and the second becomes
            // min. Reordering the reads would silently swap the bounds.
            return QuantityRangePrice(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuantityRangePrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable mechanism requires in
         * order to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuantityRangePrice> = Creator()
    }
}
