/*
 * Describes one painting history entry as Gson reads it. Unlike ImageHistoryItem, images is a list
 * of ResultImage and there is a source string. ImagePaintingHistory reads taskId, taskType, id,
 * image and each image's id and url.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ResultImage

data class ImagePaintingHistoryItem(
    @SerializedName("height")
    var height: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("images")
    var images: List<ResultImage>?,

    @SerializedName("image")
    var image: String?,

    @SerializedName("source")
    var source: String?,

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
    var width: Int = 0,
)
