package com.melvovan.common.cutout.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AddImageData(
    val resourceUrl: String?=null,
    val resourceId: String?=null
) : Parcelable {

    /**
     * The write order is resourceUrl, then resourceId. It must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceUrl)
        parcel.writeString(resourceId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddImageData> = object : Parcelable.Creator<AddImageData> {
            override fun createFromParcel(parcel: Parcel): AddImageData =
                AddImageData(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<AddImageData?> = arrayOfNulls(size)
        }
    }

    /**
     * 判断 resourceUrl 是否为 content:// 开头的本地资源
     */
    fun isLocalImage(): Boolean {
        return isContentUri(resourceUrl)
    }

    private fun isContentUri(uriString: String?): Boolean {
        // A null or empty string is never local, and Uri.parse is skipped.
        if (uriString.isNullOrEmpty()) return false
        val uri = Uri.parse(uriString)
        return uri.scheme == "content"
    }
}
