/*
 * Groups four optional GoodsTab slots read from JSON, named personal, commercial, extend_1 and
 * extend_2, and makes them parcelable. Each slot is written as a 0 or 1 presence flag. When the
 * flag is 1, the GoodsTab's own parcel data follows it. The Creator reads the flags and slots back
 * in the same fixed order.
 */
package com.pelnemex.payment.bean

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Tab(
    @SerializedName("personal")
    val personal: GoodsTab? = null,
    @SerializedName("commercial")
    val commercial: GoodsTab? = null,
    @SerializedName("extend_1")
    val extend1: GoodsTab? = null,
    @SerializedName("extend_2")
    val extend2: GoodsTab? = null
) : Serializable, Parcelable {

    /**
     * Example: with only commercial set, the parcel holds 0, then 1 followed by commercial's
     * fields, then 0 and 0. A null slot gets a flag alone because writeToParcel cannot be called
     * on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (personal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personal.writeToParcel(parcel, flags)
        }

        if (commercial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commercial.writeToParcel(parcel, flags)
        }

        if (extend1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extend1.writeToParcel(parcel, flags)
        }

        if (extend2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extend2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tab> {
        override fun createFromParcel(parcel: Parcel): Tab {
            // Each argument reads a flag and, if it is nonzero, delegates to GoodsTab.CREATOR to
            // consume exactly what that GoodsTab wrote. Kotlin evaluates arguments left to right,
            // so they match the write order.
            return Tab(
                if (parcel.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoodsTab.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Tab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This static CREATOR is what Android looks up to rebuild a Tab from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Tab> = Creator()
    }
}
