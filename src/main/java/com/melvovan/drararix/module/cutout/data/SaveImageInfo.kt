/*
 * Describes a save request: whether it is a batch, whether output is JPEG, whether original names
 * are kept, and an optional image list. writeToParcel writes three booleans as 0/1 ints, then a
 * list-present flag, then the size and each ImageName in ImageName's own parcel format; CREATOR
 * reads back in that same order.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

data class SaveImageInfo(
    val isBatchSave: Boolean = false,
    var isJpgImage: Boolean = false,
    var keepOriginName: Boolean = true,
    val images: List<ImageName>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveImageInfo> {
            override fun createFromParcel(parcel: Parcel) = SaveImageInfo(
                isBatchSave = parcel.readInt() != 0,
                isJpgImage = parcel.readInt() != 0,
                keepOriginName = parcel.readInt() != 0,
                images = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<ImageName>().apply {
                        repeat(parcel.readInt()) { _ ->
                            add(ImageName.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<SaveImageInfo?> = arrayOfNulls(size)
        }
    }

    // Deep copy: every image entry is copied as well
    fun copy(): SaveImageInfo =
        SaveImageInfo(isBatchSave, isJpgImage, keepOriginName, images?.map { it.copy() })

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isBatchSave) 1 else 0)
        out.writeInt(if (isJpgImage) 1 else 0)
        out.writeInt(if (keepOriginName) 1 else 0)
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            images.forEach { it.writeToParcel(out, flags) }
        }
    }

}
