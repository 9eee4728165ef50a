/*
 * Gson-mapped batch template holding an integer state (default 0) and a nullable image list.
 */
package app.batch

import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ResultImage

data class TemplateItem(@SerializedName("state") val state: Int = 0, @SerializedName("images") val images: List<ResultImage>? = null)
