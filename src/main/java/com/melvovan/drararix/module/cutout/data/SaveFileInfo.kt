/*
 * Carries save options across a Parcel: a batch flag, an extension type code, whether to keep the
 * original name, and an optional list of FileName entries. Writing and reading follow the same
 * field order. The list comes after a presence flag and a count, so a null list and an empty one
 * stay distinct.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

data class SaveFileInfo(
    val isBatchSave: Boolean = false,
    var extensionType: Int = 0,
    var keepOriginName: Boolean = true,
    val images: List<FileName>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBatchSave) 1 else 0)
        dest.writeInt(extensionType)
        dest.writeInt(if (keepOriginName) 1 else 0)
        // A null list writes a single 0. A two-entry list writes 1, then 2, then each FileName's
        // own fields.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Builds a new instance whose images list is new and filled with each entry's copy() result.
     * Replacing entries on one object therefore leaves the other alone, and the var fields can
     * change on the copy independently.
     */
    fun copy(): SaveFileInfo {
        return SaveFileInfo(
            isBatchSave,
            extensionType,
            keepOriginName,
            images?.map { it.copy() }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveFileInfo> {
        override fun createFromParcel(parcel: Parcel): SaveFileInfo {
            val isBatchSave = parcel.readInt() != 0
            val extensionType = parcel.readInt()
            val keepOriginName = parcel.readInt() != 0

            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<FileName>(size)
                // Each FileName reads its fields from the shared parcel position, so the count
                // must match what writeToParcel emitted or the later reads fall out of step.
                repeat(size) {
                    list.add(FileName.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SaveFileInfo(isBatchSave, extensionType, keepOriginName, images)
        }

        override fun newArray(size: Int): Array<SaveFileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
