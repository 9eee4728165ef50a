/*
 * Pairs an Area with an opacity, with Gson names for JSON. It parcels by writing the area through
 * Area's own writeToParcel and then appending the opacity, and the creator reads them back in that
 * order.
 */
package com.melvovan.drararix.module.cutout.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class VisibleParams(
    @SerializedName("area")
    val area: Area,
    @SerializedName("opacity")
    val opacity: Float = 0F
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Area's creator must read back exactly what Area wrote, so that the opacity float comes
        // next in the parcel.
        area.writeToParcel(dest, flags)
        dest.writeFloat(opacity)
    }

    class VisibleParamsCreator : Parcelable.Creator<VisibleParams> {
        override fun createFromParcel(parcel: Parcel): VisibleParams {
            return VisibleParams(
                area = Area.CREATOR.createFromParcel(parcel),
                opacity = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<VisibleParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisibleParams> = VisibleParamsCreator()
    }
}
