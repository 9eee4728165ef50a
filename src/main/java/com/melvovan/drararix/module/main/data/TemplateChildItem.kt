/*
 * Describes one template from the JSON list: its id, name, material URL, optional nested
 * Thumbnails and a vip tag. It writes these to a Parcel field by field, so createFromParcel can
 * rebuild it by reading in the same order. The nested Thumbnails is written inline rather than as
 * a separate Parcelable, so its values sit between the url and vipTag slots.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedName

data class TemplateChildItem(
    @SerializedName("template_id")
    val templateId: Int = 0,
    @SerializedName("template_name")
    val templateName: String? = "",
    @SerializedName("template_material_url")
    val templateMaterialUrl: String = "",
    @SerializedName("thumbnails")
    val thumbnails: Thumbnails? = null,
    @SerializedName("vip_tag")
    val vipTag: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(templateId)
        parcel.writeString(templateName)
        parcel.writeString(templateMaterialUrl)
        // 0 marks a missing value, 1 a present one
        if (thumbnails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnails.writeToParcel(parcel, flags)
        }
        parcel.writeInt(vipTag)
    }

    companion object CREATOR : Parcelable.Creator<TemplateChildItem> {
        override fun createFromParcel(parcel: Parcel): TemplateChildItem {
            return TemplateChildItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Thumbnails.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TemplateChildItem?> {
            return arrayOfNulls(size)
        }
    }
}
