/*
 * Describes one template parsed by Gson and round-trips it through an Android Parcel.
 * writeToParcel and createFromParcel share one fixed order: id, name, material URL, a presence
 * flag with nested Thumbnails, then the VIP tag.
 */
package com.melvovan.drararix.module.main.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateChildItem(
    @SerializedName("template_id") val templateId: Int = 0,
    @SerializedName("template_name") val templateName: String? = "",
    @SerializedName("material_url") val templateMaterialUrl: String = "",
    @SerializedName("thumbnails") val thumbnails: Thumbnails? = null,
    @SerializedName("vip_tag") val vipTag: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(templateId)
        parcel.writeString(templateName)
        parcel.writeString(templateMaterialUrl)

        // Writes 0 for a missing Thumbnails and 1 before its fields, so the reader knows whether
        // to consume them.
        if (thumbnails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnails.writeToParcel(parcel, flags)
        }

        parcel.writeInt(vipTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateChildItem> {
        override fun createFromParcel(parcel: Parcel): TemplateChildItem {
            // templateName stays nullable on read, while the material URL uses !! because its
            // field is non-null and is never written as null.
            return TemplateChildItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { Thumbnails.createFromParcel(parcel) },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TemplateChildItem?> {
            return arrayOfNulls(size)
        }
    }
}
