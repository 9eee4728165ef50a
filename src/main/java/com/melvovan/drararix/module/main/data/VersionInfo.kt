/*
 * Carries an update's version name, change-log lines and force flag between Android components as
 * a Parcelable.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable

data class VersionInfo(
    val versionName: String?,
    val updateLogs: List<String>?,
    val forceUpdate: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(versionName)
        dest.writeStringList(updateLogs)
        // The Boolean is stored as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (forceUpdate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VersionInfo> {

        /**
         * Reads fields in the order writeToParcel wrote them; changing the order on either side
         * corrupts the values.
         */
        override fun createFromParcel(`in`: Parcel): VersionInfo {
            return VersionInfo(
                `in`.readString(),
                `in`.createStringArrayList(),
                `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
