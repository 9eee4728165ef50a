/*
 * Creates a text-to-image task after pinging the host for the given type, polls until it finishes,
 * and emits the response's image list, which may be null, as one Success. Failures during creation
 * are wrapped in CutoutException with code -1002.
 */
package cutout

import android.content.Context
import app.cutout2.CutoutException
import com.melvovan.common.cutout.data.ResultImage
import network.PaymentApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.PaintingRequest
import result.CutoutResult

fun aiPaintingFlow(
    sdk: CutoutSdk,
    context: Context,
    type: String,
    param: PaintingRequest
): Flow<CutoutResult<List<ResultImage>?>> = flow {
    sdk.pingHost(context, type)

    val taskid = try {
        val createTask = sdk.taskApi.createTextToImage(param)
        createTask?.taskId ?: throw IllegalArgumentException("Create id photo task error: taskId is null.")
    } catch (e: Exception) {
        // A PaymentApiException is rebuilt with the same code, status and response, with the
        // request appended to its message. Other exceptions, including the missing-taskId one
        // above, are wrapped unchanged.
        val finalException = when (e) {
            is PaymentApiException -> {
                val paramsString = "Ai Painting params: $param"
                PaymentApiException(e.code, e.status, "${e.message}, $paramsString", e.response)
            }

            else -> e
        }
        throw CutoutException(finalException, -1002)
    }
    val response = sdk.pollAiPainting(1, taskid)
    val result: CutoutResult<List<ResultImage>?> = CutoutResult.Success(response.images)
    emit(result)
}
