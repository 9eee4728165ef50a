/*
 * Holds one page of painting history and maps its items to ImageHistoryData, either one entry per
 * item or one entry per image. Both methods return a new ArrayList, which is empty when items is
 * null.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName
import com.melvovan.common.cutout.data.ImageHistoryData

data class ImagePaintingHistory(
    @SerializedName("items")
    var items: List<ImagePaintingHistoryItem>?,

    @SerializedName("limit")
    var limit: Int = 0,

    @SerializedName("offset")
    var offset: Int = 0,

    @SerializedName("total")
    var total: Int = 0
) {
    fun toImageDataList(): ArrayList<ImageHistoryData> {
        val imageDataList = ArrayList<ImageHistoryData>()
        // Only the first image is used. Its id is preferred over the item id, and the item's own
        // image is preferred over that image's url; item id 7, image null, images [{id "a", url
        // "u"}] gives id "a" and image "u".
        items?.forEach { item ->
            val images = item.images?.firstOrNull()
            imageDataList.add(
                ImageHistoryData(
                    taskId = item.taskId,
                    id = images?.id ?: item.id.toString(),
                    taskType = item.taskType,
                    image = item.image ?: (images?.url)
                )
            )
        }
        return imageDataList
    }

    fun toFlatImageDataList(): ArrayList<ImageHistoryData> {
        val imageDataList = ArrayList<ImageHistoryData>()
        // An item whose images list is null or empty adds nothing, and each image entry repeats
        // its item's taskId and taskType.
        items?.forEach { item ->
            item.images?.forEach { image ->
                imageDataList.add(
                    ImageHistoryData(
                        taskId = item.taskId,
                        id = image.id,
                        taskType = item.taskType,
                        image = image.url,
                    )
                )
            }
        }

        return imageDataList
    }
}
