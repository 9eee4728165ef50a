package app.ai.model

import ab.c_2

/**
 * All three fields are private and may be null.
 */
data class ImageTaskParam(
    @c_2("task_id")
    private val taskId: String?,
    @c_2("image_id")
    private val imageId: String?,
    @c_2("task_type")
    private val taskType: String?
)
