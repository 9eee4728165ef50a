/*
 * Groups templates under a category id and name as Gson reads them from JSON, and copies the whole
 * tree into a Parcel by writing each TemplateChildItem inline, which in turn writes its
 * Thumbnails. Reading mirrors writing step for step, so a change to the order on one side must be
 * made on the other too.
 */
package com.melvovan.drararix.module.main.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as SerializedName

data class TemplateItem(
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("category_name")
    val categoryName: String = "",
    @SerializedName("templates")
    val templates: ArrayList<TemplateChildItem>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        // 0 marks a missing list, 1 a present one followed by its size and items
        if (templates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templates.size)
            for (item in templates) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TemplateItem> {
        override fun createFromParcel(parcel: Parcel): TemplateItem {
            val categoryId = parcel.readInt()
            val categoryName = parcel.readString()!!
            val templates: ArrayList<TemplateChildItem>?
            if (parcel.readInt() == 0) {
                templates = null
            } else {
                // With two templates the parcel holds 1, 2, then both items' fields back to back;
                // an empty list writes 1, 0 and so comes back as an empty list, not null.
                val size = parcel.readInt()
                templates = ArrayList(size)
                repeat(size) {
                    templates.add(TemplateChildItem.CREATOR.createFromParcel(parcel))
                }
            }
            return TemplateItem(categoryId, categoryName, templates)
        }

        override fun newArray(size: Int): Array<TemplateItem?> {
            return arrayOfNulls(size)
        }
    }
}
