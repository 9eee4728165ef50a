/*
 * Deletes a batch of image-history tasks on the server and emits the server's Boolean answer. Each
 * item becomes a task parameter holding its task id, image id and task type, the list is sent as a
 * JSON array, the mode picks the endpoint, and the request is posted with the task API's host and
 * headers.
 */
package raldera

import api.TaskResponseHandler
import com.google.gson.Gson
import com.melvovan.common.cutout.data.ImageHistoryData
import app.http.HttpClient
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import network.ResponseParser
import app.ai.model.ImageTaskParam

class DeleteImageFlow(
    private val imageHistory: List<ImageHistoryData>,
    private val mode: Int,
    private val viewModel: AIImageHistoryViewModel
) {

    /** Deletes the given history tasks on the server and emits whether that succeeded. */
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val params = imageHistory.map { ImageTaskParam(it.taskId, it.imageId, it.taskType) }
        val json = Gson().toJson(params)
        val taskApi = viewModel.taskApi
        // Each task type has its own batch-delete endpoint
        val path = when (mode) {
            10 -> "/app/photoapp/text-to-image/batch/tasks"
            12, 17 -> "/app/photoapp/background/batch/tasks"
            205, 206, 207, 208 -> "/app/photoapp/hair-generator/batch/tasks"
            305 -> "/app/photoapp/restoration-photos/batch/tasks"
            400 -> "/app/photoapp/ai-photoshop/batch/tasks"
            20, 2 -> "/app/photoapp/mobile/creations/batch/tasks"
            // For example, modes 12 and 17 share the background path. Any mode not listed goes to
            // swap when it is 0 and to portrait otherwise, so mode 5 posts to
            // /app/photoapp/portrait/batch/tasks.
            303 -> "/app/photoapp/image-expand/batch/tasks"
            else -> "/app/photoapp/" + (if (mode == 0) "swap" else "portrait") + "/batch/tasks"
        }
        val builder = HttpClient.post()
        builder.url = taskApi.hostUrl + path
        builder.headers = taskApi.header
        builder.requestBody = json.toRequestBody("application/json".toMediaType())
        val response: Response = builder.build().execute()
        // The body is parsed as a boxed Boolean and emitted unchanged, so the collector receives
        // the server's own success flag.
        val deleted = ResponseParser.parse(
            response,
            Boolean::class.javaObjectType,
            TaskResponseHandler(taskApi)
        ) as Boolean
        collector.emit(deleted)
    }
}
