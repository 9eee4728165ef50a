/*
 * Carries one guide page's position, title, description and raw video resource id. It moves
 * through a Parcel by writing the four values in a fixed order, which createFromParcel must read
 * back in that same order.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes

data class GuideData(val index: Int, val title: String, val desc: String, @RawRes val videoRes: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index); dest.writeString(title); dest.writeString(desc); dest.writeInt(videoRes)
    }

    companion object CREATOR : Parcelable.Creator<GuideData> {
        override fun createFromParcel(p: Parcel) = GuideData(p.readInt(), p.readString()!!, p.readString()!!, p.readInt())
        override fun newArray(size: Int) = arrayOfNulls<GuideData>(size)
    }
}
