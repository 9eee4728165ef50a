/*
 * Request body of three nullable strings, which Gson writes as task_id, image_id and task_type.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class ImageTaskParam(
    @SerializedName("task_id")
    private val taskId: String?,
    @SerializedName("image_id")
    private val imageId: String?,
    @SerializedName("task_type")
    private val taskType: String?
)
