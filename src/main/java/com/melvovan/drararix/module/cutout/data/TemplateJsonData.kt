/*
 * Holds template data parsed by Gson: a background Material, an optional list of materials, the
 * canvas size and a version string. writeToParcel passes each nested object to its own writer in a
 * fixed sequence, and createFromParcel reads that sequence back through each type's CREATOR. The
 * two methods must therefore change together.
 */
package com.melvovan.drararix.module.cutout.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TemplateJsonData(
    @SerializedName("canvasBg")
    val canvasBg: Material,
    @SerializedName("materials")
    val materials: List<Material>?,
    @SerializedName("sizeParams")
    val sizeParams: SizeParams,
    @SerializedName("version")
    val version: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        canvasBg.writeToParcel(dest, flags)
        // Uses the same flag-then-count scheme: null writes 0, while an empty list writes 1 then 0
        // and reads back as an empty list, not null.
        if (materials == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(materials.size)
            materials.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        sizeParams.writeToParcel(dest, flags)
        dest.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<TemplateJsonData> {
        override fun createFromParcel(parcel: Parcel): TemplateJsonData {
            // canvasBg is read first because it was written first. No length prefix is written
            // before nested objects, so any change in Material's parcel layout shifts every read
            // after it.
            val canvasBg = Material.CREATOR.createFromParcel(parcel)
            val materials = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Material>(size)
                repeat(size) {
                    list.add(Material.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val sizeParams = SizeParams.CREATOR.createFromParcel(parcel)
            val version = parcel.readString()
            // If the version read back is null, the !! throws NullPointerException.
            return TemplateJsonData(canvasBg, materials, sizeParams, version!!)
        }

        override fun newArray(size: Int): Array<TemplateJsonData?> {
            return arrayOfNulls(size)
        }
    }
}
