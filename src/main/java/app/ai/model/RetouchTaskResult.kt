package app.ai.model

import ab.c_2

/**
 * image is non-null, unlike taskId; state and progress default to 0.
 */
data class RetouchTaskResult(
    @c_2("state")
    var state: Int = 0,

    @c_2("progress")
    var progress: Int = 0,

    @c_2("task_id")
    var taskId: String?,

    @c_2("image")
    var image: String
)
