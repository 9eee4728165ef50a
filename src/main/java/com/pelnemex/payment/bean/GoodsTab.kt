/*
 * A category tab with a name and a sales number, filled by Gson from JSON. It is made Parcelable
 * by writing name and then sales, and reading them back in that order through the secondary
 * constructor used by CREATOR.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * tab类目
 */
data class GoodsTab (
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("sales")
    val sales: Int = 0
):Serializable, Parcelable {

    /**
     * readString may return null, which the nullable name accepts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeInt(sales)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsTab> {
        override fun createFromParcel(parcel: Parcel): GoodsTab {
            return GoodsTab(parcel)
        }

        override fun newArray(size: Int): Array<GoodsTab?> {
            return arrayOfNulls(size)
        }
    }
}
