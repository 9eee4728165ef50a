/*
 * Generates an image from text: it checks the host, creates a text-to-image task, polls it and
 * emits the results in UiState.Success.
 */
package app.cutout

import android.content.Context
import app.ai.model.AiPaintingParams
import app.exception.CutoutException
import kotlinx.coroutines.flow.FlowCollector
import network.WXNetworkException
import app.state.UiState

/**
 * 通过AI生成绘画
 *
 * [params] Ai 绘画参数
 * [domain] 域名
 */
internal suspend fun FlowCollector<UiState<*>>.startAiPaintingFlow(
    sdk: CutoutSdk,
    context: Context,
    domain: String,
    params: AiPaintingParams
) {
    sdk.pingHost(context, domain)
    // Every creation failure, including a missing task id, is wrapped in CutoutException with code
    // -1002, and a WXNetworkException first gets the params appended to its message.
    val taskId = try {
        val task = sdk.apiService.createTextToImage(params = params)
        task?.taskId ?: throw IllegalArgumentException("Create id photo task error: taskId is null.")
    } catch (e: Exception) {
        throw CutoutException(
            cause = (e as? WXNetworkException)?.let { it.copy(errorMsg = "${it.errorMsg}, Ai Painting params: $params") } ?: e,
            code = -1002
        )
    }
    // Polling is outside the try, so its failures are not wrapped.
    val results = sdk.pollAiPaintingResult(id = 1, taskId = taskId).results
    emit(UiState.Success(results))
}
