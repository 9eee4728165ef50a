/*
 * Fetches background scene templates for one scene type over HTTP, groups them by category, and
 * emits either a Success or a Failure state to a flow collector. A new TaskApiClient supplies the
 * host, the headers and the merged query parameters. ResponseParser turns the response into
 * TaltaLixScenesData.
 */
package app.garrovex

import app.ai.model.TaltaLixScenesCategory
import app.ai.model.TaltaLixScenesData
import app.api.ApiErrorHandler
import app.api.TaskApiClient
import app.http.HttpClient
import app.state.UiState
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

/**
 * 背景场景图加载器
 */
class BackgroundScenesLoader(
    private val sceneType: Int
) {
    /**
     * 加载背景场景图数据
     */
    suspend fun invoke(collector: FlowCollector<UiState<List<TaltaLixScenesCategory>>>) {
        val taskApiClient = TaskApiClient()

        // Chinese is split by country: "zh" with country "cn" sends "zh", and "zh" with any other
        // country sends "tw". Every other language is passed through as is and must not be null.
        val map = mapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to LocalEnvUtil.getLanguage().let { language ->
                if (language == "zh") {
                    if (LocalEnvUtil.getCountry() == "cn") {
                        //中国大陆，简体
                        "zh"
                    } else {
                        //其他地区，繁体
                        "tw"
                    }
                } else {
                    //其他语言
                    language!!
                }
            },
            "app_version" to AppConfig.version().versionName,
            "type" to sceneType.toString()
        )

        val httpResponse = HttpClient.get()
            .withUrl("${taskApiClient.hostUrl}/app/drararix/background/template-lists")
            .withHeaders(taskApiClient.header)
            .withParams(taskApiClient.combineParams(map))
            .build()
            .execute()

        // The parser gets an ApiErrorHandler bound to the same client, and its result may be null.
        val parsed = ResponseParser.parse(
            httpResponse,
            TaltaLixScenesData::class.java,
            ApiErrorHandler(taskApiClient)
        )
        val items = parsed?.items
        // A missing list and an empty list both become Failure. The message shows "null" for a
        // missing list and "0" for an empty one.
        if (items.isNullOrEmpty()) {
            val exception = Exception("Get background scenes error: ${items?.size}")
            collector.emit(UiState.Failure(exception))
        } else {
            // groupBy keeps the order in which category ids are first seen, so ids 2, 1, 2 give
            // category 2 with two scenes, then category 1. Each name comes from the group's first
            // scene, or is "" if that name is null. Both trailing sizes are fixed at 0.
            val categories = items.groupBy { it.categoryId }
                .map { (categoryId, images) ->
                    TaltaLixScenesCategory(
                        categoryId = categoryId,
                        categoryName = images.firstOrNull()?.categoryName
                            ?: "",
                        scenes = images,
                        sceneSize = 0,
                        0
                    )
                }
            //更新数据
            collector.emit(UiState.Success(categories))
        }
    }
}
