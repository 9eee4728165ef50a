package app.ai.model

import ab.c_2

/**
 * Numeric fields default to 0. All strings and images may be null, so absent values stay null.
 */
data class ImageHistoryItem(
    @c_2("height")
    var height: Int = 0,

    @c_2("id")
    var id: Int = 0,

    @c_2("images")
    var images: Any?,

    @c_2("image")
    var image: String?,

    @c_2("negative_prompt")
    var negativePrompt: String?,

    @c_2("prompt")
    var prompt: String?,

    @c_2("state")
    var state: Int = 0,

    @c_2("task_id")
    var taskId: String?,

    @c_2("task_type")
    var taskType: String?,

    @c_2("theme")
    var theme: Int = 0,

    @c_2("width")
    var width: Int = 0
)
