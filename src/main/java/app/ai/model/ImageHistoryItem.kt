/*
 * Describes one image history entry as Gson reads it from snake_case JSON.
 * ImageHistory.toImageDataList uses only taskId, taskType, id and image; images is typed Any?, so
 * its shape is not fixed here.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class ImageHistoryItem(
    @SerializedName("height")
    var height: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("images")
    var images: Any?,

    @SerializedName("image")
    var image: String?,

    @SerializedName("negative_prompt")
    var negativePrompt: String?,

    @SerializedName("prompt")
    var prompt: String?,

    @SerializedName("state")
    var state: Int = 0,

    @SerializedName("task_id")
    var taskId: String?,

    @SerializedName("task_type")
    var taskType: String?,

    @SerializedName("theme")
    var theme: Int = 0,

    @SerializedName("width")
    var width: Int = 0
)
