/*
 * Five-float record that Gson fills from JSON keys with the same single-letter names and that can
 * be sent through Android Parcels. Every constructor parameter has a default of 0, so Kotlin also
 * generates a no-argument constructor and absent keys stay 0.
 */
package com.melvovan.drararix.module.cutout.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Area(
    @SerializedName("h")
    val h: Float = 0F,
    @SerializedName("r")
    val r: Float = 0F,
    @SerializedName("w")
    val w: Float = 0F,
    @SerializedName("x")
    val x: Float = 0F,
    @SerializedName("y")
    val y: Float = 0F) : Parcelable {

    /**
     * Writes the floats in the fixed order h, r, w, x, y. createFromParcel reads them back in that
     * same order, so changing the order on only one side would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(h)
        parcel.writeFloat(r)
        parcel.writeFloat(w)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so Android finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Area> {
            override fun createFromParcel(parcel : Parcel): Area {
                val h = parcel.readFloat()
                val r = parcel.readFloat()
                val w = parcel.readFloat()
                val x = parcel.readFloat()
                val y = parcel.readFloat()
                return Area(h, r, w, x, y)
            }

            override fun newArray(size: Int): Array<Area?> {
                return arrayOfNulls(size)
            }
    }
}
