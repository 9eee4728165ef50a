/*
 * Gson model of an AI painting task's status reply. Because every parameter has a default,
 * @JvmOverloads yields a no-arg constructor, and absent JSON fields keep these defaults.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ResultImage

data class AiPaintingTaskResult @JvmOverloads constructor(
    @SerializedName("state") val state: Int = 0,
    @SerializedName("progress") val progress: Int = 0,
    @SerializedName("task_id") val taskId: String? = null,
    @SerializedName("images") val images: List<ResultImage>? = null
)
