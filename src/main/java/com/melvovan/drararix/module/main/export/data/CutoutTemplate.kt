/*
 * Carries one template record parsed by Gson, with each field bound to a snake_case JSON key
 * through @SerializedName, and passes it between screens as a Parcelable. widthHeightRatio turns
 * the "w:h" aspectRatio text into a number. writeToParcel and createFromParcel move the eighteen
 * fields in the same fixed order, so the two must always change together.
 */
package com.melvovan.drararix.module.main.export.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One cutout template of the gateway's template lists; travels to the cutout screen as "key_template_data". */
data class CutoutTemplate(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("aspect_ratio") val aspectRatio: String? = null,
    @SerializedName("aspect_type") val aspectType: Int = 0,
    @SerializedName("aspect_ratio_size") val aspectRatioSize: String? = null,
    @SerializedName("image_height") val imageHeight: Int = 0,
    @SerializedName("image_width") val imageWidth: Int = 0,
    @SerializedName("material_url") val materialUrl: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("template_id") val templateId: String? = null,
    @SerializedName("template_name") val templateName: String? = null,
    @SerializedName("template_url") val templateUrl: String? = null,
    @SerializedName("title_show") val titleShow: Int = 0,
    @SerializedName("vip_tag") val vipTag: Int = 0,
    @SerializedName("recommended_image_url") val recommendedImageUrl: String? = null,
    @SerializedName("yce_template_id") val yceTemplateId: String? = null,
    @SerializedName("category_id") var categoryId: Int = 0,
    @SerializedName("track_category_name") var trackCategoryName: String? = null,
    @SerializedName("track_template_name") var trackTemplateName: String? = null,
) : Parcelable {
    /** Width over height from aspectRatio "w:h"; 1 when it cannot be read. */
    fun widthHeightRatio(): Float = try {
        // "16:9" gives about 1.78 and "3:4" gives 0.75. Null, a missing colon or non-numeric parts
        // throw and fall back to 1, and any parts after the second are ignored. "4:0" gives
        // Infinity, because float division by zero does not throw.
        aspectRatio!!.split(":").let { it[0].toFloat() / it[1].toFloat() }
    } catch (e: Exception) { 1f }

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(id); p.writeString(aspectRatio); p.writeInt(aspectType); p.writeString(aspectRatioSize)
        p.writeInt(imageHeight); p.writeInt(imageWidth); p.writeString(materialUrl); p.writeString(size)
        p.writeString(templateId); p.writeString(templateName); p.writeString(templateUrl); p.writeInt(titleShow)
        p.writeInt(vipTag); p.writeString(recommendedImageUrl); p.writeString(yceTemplateId); p.writeInt(categoryId)
        p.writeString(trackCategoryName); p.writeString(trackTemplateName)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<CutoutTemplate> {
        /**
         * The reads are positional constructor arguments, one per field in declaration order, so
         * the readInt/readString sequence must mirror writeToParcel exactly.
         */
        override fun createFromParcel(p: Parcel) = CutoutTemplate(p.readInt(), p.readString(), p.readInt(), p.readString(),
            p.readInt(), p.readInt(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
            p.readInt(), p.readInt(), p.readString(), p.readString(), p.readInt(), p.readString(), p.readString())

        override fun newArray(size: Int) = arrayOfNulls<CutoutTemplate>(size)
    }
}
