package com.melvovan.common.cutout.data

/** One image of the AI creation history, as the history lists show it. */
data class ImageHistoryData(
    val taskId: String?,
    val id: String,
    val taskType: String?,
    val image: String?
)
