/*
 * Groups a category id and name with its list of TemplateChildItem objects and round-trips the
 * whole tree through an Android Parcel. Each child writes its own fields inline after the list
 * header, so a reader must consume them in the same sequence createFromParcel uses.
 */
package com.melvovan.drararix.module.main.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateItem(
    @SerializedName("category_id") val categoryId: Int = 0,
    @SerializedName("category_name") val categoryName: String = "",
    @SerializedName("templates") val templates: ArrayList<TemplateChildItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)

        // A null list writes only 0; an empty list writes 1 then size 0, so the two stay distinct
        // after reading. For two children the layout is id, name, 1, 2, child one, child two.
        if (templates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templates.size)
            for (templateChildItem in templates) {
                templateChildItem.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateItem> {
        override fun createFromParcel(parcel: Parcel): TemplateItem {
            return TemplateItem(
                parcel.readInt(),
                parcel.readString()!!,
                // A non-zero flag is followed by the list size and its items
                parcel.readInt().takeIf { it != 0 }?.run {
                    val size = parcel.readInt()
                    val results = ArrayList<TemplateChildItem>(size)
                    repeat(size) {
                        results.add(TemplateChildItem.createFromParcel(parcel))
                    }
                    results
                }
            )
        }

        override fun newArray(size: Int): Array<TemplateItem?> {
            return arrayOfNulls(size)
        }
    }
}
