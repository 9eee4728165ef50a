/*
 * Holds one template record that Gson reads from the JSON keys named in the annotations. It can
 * turn that record into a CutoutTemplate or into a numeric aspect ratio.
 */
package app.main.export

import com.google.gson.annotations.SerializedName
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

data class HomeTemplate(
    @SerializedName("aspect_ratio")
    var aspectRatio: String?,

    @SerializedName("aspect_type")
    var aspectType: Int,

    @SerializedName("function_id")
    var functionId: Int,

    @SerializedName("image_height")
    var imageHeight: Int,

    @SerializedName("image_width")
    var imageWidth: Int,

    @SerializedName("size")
    var size: String,

    @SerializedName("template_id")
    var templateId: String,

    @SerializedName("yce_template_id")
    var yceTemplateId: String,

    @SerializedName("template_category_id")
    var templateCategoryId: Int,

    @SerializedName("template_name")
    var templateName: String?,

    @SerializedName("template_url")
    var templateUrl: String?,

    @SerializedName("material_url")
    var materialUrl: String?,

    @SerializedName("title_show")
    var titleShow: Int,

    @SerializedName("vip_tag")
    var vipTag: Int
) {

    /**
     * Splits "w:h" at the colon and returns w divided by h, so "3:4" gives 0.75. A null or empty
     * value, or one with no colon, gives 1f. A part that fails to parse also gives 1f: "3:" leaves
     * an empty height string, toFloat throws, and the catch returns 1f.
     */
    fun aspectRatioValue(): Float {
        if (aspectRatio.isNullOrEmpty() || !aspectRatio!!.contains(":")) return 1f
        return try {
            val ratio = aspectRatio!!.split(":")
            val width = ratio[0].toFloat()
            val height = ratio[1].toFloat()
            width / height
        } catch (e: Exception) {
            e.printStackTrace()
            1f
        }
    }

    /**
     * Copies the matching fields into a CutoutTemplate. id is set to 0, and aspectRatioSize,
     * recommendedImageUrl and yceTemplateId are set to empty strings. functionId and
     * templateCategoryId are not passed on.
     */
    fun toCutoutTemplate(): CutoutTemplate {
        return CutoutTemplate(
            id = 0,
            aspectRatio = this.aspectRatio,
            aspectType = this.aspectType,
            aspectRatioSize = "",
            imageHeight = this.imageHeight,
            imageWidth = this.imageWidth,
            materialUrl = this.materialUrl,
            size = this.size,
            templateId = this.templateId,
            templateName = this.templateName,
            templateUrl = this.templateUrl,
            titleShow = this.titleShow,
            vipTag = this.vipTag,
            recommendedImageUrl = "",
            yceTemplateId = ""
        )
    }
}
