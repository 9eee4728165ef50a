/*
 * Carries one item between Android components through a Parcel. The item holds an id, a pixel
 * width and height, an optional source bitmap, and mutable status fields: state, saved, imageUrl,
 * isNew, trackName and descText. writeToParcel and createFromParcel must handle the ten fields in
 * the same order, because the Parcel stores only values, not names. Both booleans travel as ints.
 */
package com.melvovan.drararix.module.cutout.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class TaltaLixItem(
    val id: String,
    val width: Int,
    val height: Int,
    val srcBitmap: Bitmap? = null,// 原图
    var state: Int = 0,
    var saved: Boolean = false,
    var imageUrl: String? = null,// 生成背景图url
    var isNew: Boolean = true,
    var trackName: String? = null,
    var descText: String? = null,
) : Parcelable {

    /**
     * This write order is the wire format: id, width, height, srcBitmap, state, saved, imageUrl,
     * isNew, trackName, descText.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // writeParcelable also records the class name and accepts null, so a missing srcBitmap
        // reads back as null.
        parcel.writeParcelable(srcBitmap, flags)
        parcel.writeInt(state)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (saved) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(trackName)
        parcel.writeString(descText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaltaLixItem> {
        override fun createFromParcel(parcel: Parcel): TaltaLixItem {
            // The id is read with !! because the constructor needs a non-null String. A parcel
            // whose first string is null throws NullPointerException here.
            return TaltaLixItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(TaltaLixItem::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when an array of items is unparceled, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<TaltaLixItem?> {
            return arrayOfNulls(size)
        }
    }

}
