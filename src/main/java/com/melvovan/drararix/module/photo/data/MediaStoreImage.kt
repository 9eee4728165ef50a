/*
 * Carries one media-store entry (id, display name, content Uri, type, duration, checked flag and
 * an optional thumbnail) and writes it to a Parcel field by field. The CREATOR companion rebuilds
 * it by reading the fields back in the same order.
 */
package com.melvovan.drararix.module.photo.data

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

private const val TYPE_IMAGE = 0

@Keep
data class MediaStoreImage(
    val id: Long,
    val displayName: String,
    val contentUri: Uri,
    val type: Int = TYPE_IMAGE,
    val duration: Long = 0,
    var isChecked: Boolean = false,
    val videoThumb: Bitmap? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly. The Boolean is
     * written as the int 1 or 0 and read back by comparing with 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id); dest.writeString(displayName); dest.writeParcelable(contentUri, flags)
        dest.writeInt(type); dest.writeLong(duration); dest.writeInt(if (isChecked) 1 else 0)
        dest.writeParcelable(videoThumb, flags)
    }

    companion object CREATOR : Parcelable.Creator<MediaStoreImage> {
        override fun createFromParcel(p: Parcel) = MediaStoreImage(
            p.readLong(), p.readString()!!, p.readParcelable(Uri::class.java.classLoader)!!, p.readInt(),
            p.readLong(), p.readInt() == 1, p.readParcelable(Bitmap::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaStoreImage>(size)
    }
}
