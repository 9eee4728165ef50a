/*
 * Holds one page of image history read by Gson: the items plus the limit, offset and total paging
 * counts.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ImageHistoryData

data class ImageHistory(
    @SerializedName("items")
    var items: List<ImageHistoryItem>?,

    @SerializedName("limit")
    var limit: Int = 0,

    @SerializedName("offset")
    var offset: Int = 0,

    @SerializedName("total")
    var total: Int = 0
) {
    fun toImageDataList(): List<ImageHistoryData> {
        // A null items list gives an empty list, and each numeric item id is turned into its
        // string form.
        return items?.map { item ->
            ImageHistoryData(
                taskId = item.taskId,
                taskType = item.taskType,
                id = item.id.toString(),
                image = item.image
            )
        } ?: emptyList()
    }
}
