package app.ai.model

import ab.c_2
import com.melvovan.common.cutout.data.ImageHistoryData

data class ImageHistory(
    @c_2("items")
    var items: List<ImageHistoryItem>?,

    @c_2("limit")
    var limit: Int = 0,

    @c_2("offset")
    var offset: Int = 0,

    @c_2("total")
    var total: Int = 0
) {
    /**
     * Maps each item one to one, turning the Int id into its decimal string. A null items list
     * yields an empty list.
     */
    fun toImageDataList(): List<ImageHistoryData> {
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
