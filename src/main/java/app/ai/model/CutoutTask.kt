/*
 * Gson model wrapping a cutout task's id, read from the task_id key.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class CutoutTask(
    @SerializedName("task_id") val taskId: String
)
