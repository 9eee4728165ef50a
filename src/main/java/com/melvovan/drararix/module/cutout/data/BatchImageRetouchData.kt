/*
 * Holds one image of a batch retouch list, with its URI, a JPG flag, an optional cached path for
 * the retouched result and several status flags, and lets it pass through a Parcel. writeToParcel
 * and createFromParcel must use the same order: the URI first, then six values, with each boolean
 * stored as the int 1 or 0.
 */
package com.melvovan.drararix.module.cutout.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class BatchImageRetouchData(
    val imageUri: Uri,
    val isJpg: Boolean,
    val retouchImageCachePath: String? = null,
    val isAiRetouched: Boolean = false,
    var isComplianceVerified: Boolean = false,
    var isDeleteMode: Boolean = false,
    var isPointDeducted: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this URI back with !!, which holds because the property is
        // non-null.
        dest.writeParcelable(imageUri, flags)
        dest.writeInt(if (isJpg) 1 else 0)
        // The cache path may be null, and writeString and readString carry that null through.
        dest.writeString(retouchImageCachePath)
        dest.writeInt(if (isAiRetouched) 1 else 0)
        dest.writeInt(if (isComplianceVerified) 1 else 0)
        dest.writeInt(if (isDeleteMode) 1 else 0)
        dest.writeInt(if (isPointDeducted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatchImageRetouchData> {
        override fun createFromParcel(parcel: Parcel): BatchImageRetouchData {
            return BatchImageRetouchData(
                imageUri = parcel.readParcelable(BatchImageRetouchData::class.java.classLoader)!!,
                isJpg = parcel.readInt() != 0,
                retouchImageCachePath = parcel.readString(),
                isAiRetouched = parcel.readInt() != 0,
                isComplianceVerified = parcel.readInt() != 0,
                isDeleteMode = parcel.readInt() != 0,
                isPointDeducted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BatchImageRetouchData?> {
            return arrayOfNulls(size)
        }
    }
}
