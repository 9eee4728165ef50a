/*
 * One category as Gson parses it, grouping its HomeTemplate list with the category's ids, name,
 * type, sort order and title settings. templates is nullable, so readers must handle a missing
 * list.
 */
package app.main.export

import com.google.gson.annotations.SerializedName

data class HomeTemplateData(
    @SerializedName("category_id")
    var categoryId: Int,

    @SerializedName("category_ids")
    var categoryIds: String?,

    @SerializedName("category_name")
    var categoryName: String?,

    @SerializedName("category_type")
    var categoryType: Int,

    @SerializedName("function_id")
    var functionId: Int,

    @SerializedName("sort")
    var sort: Int,

    @SerializedName("templates")
    var templates: List<HomeTemplate>?,

    @SerializedName("title_position")
    var titlePosition: Int,

    @SerializedName("title_show")
    var titleShow: Int
)
