/*
 * Retouch task status read by Gson; state and progress have constructor defaults of 0.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class RetouchTaskResult(
    @SerializedName("state")
    var state: Int = 0,

    @SerializedName("progress")
    var progress: Int = 0,

    @SerializedName("task_id")
    var taskId: String?,

    @SerializedName("image")
    var image: String
)
