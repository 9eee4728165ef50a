package app.ai.model

import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ResultImage

/** One AI-designer task as the gateway answers it (image-messages / gem-image-edit queries). */
data class BrabeToResult(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("task_id") val taskId: String? = null,
    @SerializedName("prompt") val prompt: String? = null,
    @SerializedName("created_at") val createdAt: Long = 0,
    @SerializedName("model_type") val modelType: Int = 0,
    @SerializedName("images") val images: List<ResultImage>? = null
)
