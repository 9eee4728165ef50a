/*
 * One tools menu entry as Gson maps it from JSON: its function id and name, image URL, category id
 * and name, aspect ratio and VIP tag. It also carries three ordering values: sort, category sort
 * and in-category sort.
 */
package app.main.export

import com.google.gson.annotations.SerializedName

data class ToolsMenuData(
    @SerializedName("aspect_ratio")
    val aspectRatio: String? = "",

    @SerializedName("category_id")
    val categoryId: Int = 0,

    @SerializedName("category_name")
    val categoryName: String? = "",

    @SerializedName("category_sort")
    val categorySort: Int = 0,

    @SerializedName("function_id")
    val functionId: Int = 0,

    @SerializedName("function_name")
    val functionName: String = "",

    @SerializedName("image_url")
    val imageUrl: String? = "",

    @SerializedName("in_category_sort")
    val inCategorySort: Int = 0,

    @SerializedName("sort")
    val sort: Int = 0,

    @SerializedName("vip_tag")
    val vipTag: Int = 0,
)
