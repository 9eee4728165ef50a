/*
 * A template category read by Gson. Each field has a Kotlin default for construction in code, and
 * firstChildId is a nullable string.
 */
package app.main.export

import com.google.gson.annotations.SerializedName

data class TemplateCategory(
    @SerializedName("category_id")
    val categoryId: Int = 0,

    @SerializedName("category_name")
    val categoryName: String? = "",

    @SerializedName("first_child_id")
    val firstChildId: String? = null,
)
