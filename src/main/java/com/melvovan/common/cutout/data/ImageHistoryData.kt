/*
 * Holds one history image's task ID, ID, task type and image string, and carries them through a
 * Parcel.
 */
package com.melvovan.common.cutout.data

import android.os.Parcel
import android.os.Parcelable

/** One image of the AI creation history, as the history lists show it. */
data class ImageHistoryData(
    val taskId: String?,
    val id: String,
    val taskType: String?,
    val image: String?
) : Parcelable {
    val imageUrl: String? get() = image

    val imageId: String get() = id

    /** -1 once the picture failed to load. */
    var loadState: Int = 0

    /**
     * Only exactly -1 counts as broken, so the starting value 0 does not.
     */
    val imageBroken: Boolean get() = loadState == -1

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in the order createFromParcel reads them. loadState is not written, so an
     * unparceled copy starts again at 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(id)
        dest.writeString(taskType)
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<ImageHistoryData> {
        /**
         * A null id read back becomes "", because id cannot be null.
         */
        override fun createFromParcel(source: Parcel): ImageHistoryData =
            ImageHistoryData(source.readString(), source.readString() ?: "", source.readString(), source.readString())

        override fun newArray(size: Int): Array<ImageHistoryData?> = arrayOfNulls(size)
    }
}
