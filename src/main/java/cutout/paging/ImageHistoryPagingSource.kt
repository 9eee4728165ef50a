/*
 * Loads pages of image history for a PagingSource and picks the backend endpoint from the
 * constructor's type code. load turns the requested key into a 1-based page number and builds the
 * query on the IO dispatcher. The shared TaskApiClient supplies the host, headers, parameter
 * merging and response checking. The parsed history is mapped to ImageHistoryData items, and the
 * server's total, set by whichever branch runs, decides whether a next page exists. getRefreshKey
 * gives the key of the page around the scroll position, so a refresh reloads from there.
 */
package cutout.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.TaskApiClient
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.melvovan.common.cutout.data.ImageHistoryData
import app.ai.model.ImageHistory
import app.ai.model.ImagePaintingHistory
import network.ResponseParser
import app.http.HttpClient

/**
 * 处理图片历史记录分页加载的paging-source
 * @param type 处理类型
 * @param cutoutApi 传入api对象，复用api中http请求相关的header和参数组合方法
 */
class ImageHistoryPagingSource(private val type: Int,
                               private val cutoutApi: TaskApiClient) :
    PagingSource<Int, ImageHistoryData>() {

        /**
         * Returns the key of the page nearest the anchor, since that page's prevKey plus one, or
         * its nextKey minus one, equals its own key. For example, an anchor page with prevKey 2
         * gives 3, and a first page with prevKey null and nextKey 2 gives 1. With no anchor, or a
         * lone page whose keys are both null, the result is null and load then starts at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, ImageHistoryData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImageHistoryData> {
        return try {
            // A null key, on the first load or after a null refresh key, maps to page 1, so page
            // numbers sent to the server are 1-based.
            val page = params.key ?: 1
            // The branch that runs sets this inside the IO block, and it is read after the block
            // returns. If the branch leaves it at 0, no next page is offered.
            var total = 0
            // Network calls and parsing run on Dispatchers.IO, and the value of the when becomes
            // the page's data.
            val imageDataList = withContext(Dispatchers.IO) {
                // 不同类型的图片处理不同的接口
                when (type) {
                    // The request-building branches all send the same page, limit, product,
                    // version and language query. Language is "zh" only when the device language
                    // is exactly "zh" and "en" otherwise.
                    10 -> {
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" )
                        )
                        // The host comes from the shared client, so every endpoint here follows
                        // the client's host choice.
                        val url = cutoutApi.getHostUrl() + "/app/drararix/text-to-image/history"
                        // combineParams merges these arguments with the client's common
                        // parameters, and the GET then runs synchronously inside the IO block.
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        // handleResponse is passed as the callback used while parsing. Anything it
                        // or the parser throws reaches the catch below and becomes
                        // LoadResult.Error.
                        val imageHistory = ResponseParser.parseResponse(response, ImagePaintingHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        // Types 10, 12, 17 and 303 use the flattened conversion. Types 205 to 208,
                        // 305, 400 and the fallback use toImageDataList instead.
                        imageHistory.toFlatImageDataList()
                    }
                    12, 17 -> {
                        // 17 使用 template_type 1, 12 使用 0
                        val isReplace = type == 17
                        // Sends the same query as the other endpoints plus template_type, which is
                        // 1 for type 17 and 0 for type 12. Both types use the background history
                        // path.
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" ),
                            "template_type" to ( if (isReplace) 1 else 0).toString()
                        )
                        val url = cutoutApi.getHostUrl() + "/app/drararix/background/history"
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        val imageHistory = ResponseParser.parseResponse(response, ImagePaintingHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        imageHistory.toFlatImageDataList()
                    }
                    // These four type codes share the hair-generator endpoint and an identical
                    // query.
                    205, 206, 207, 208 -> {
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" )
                        )
                        val url = cutoutApi.getHostUrl() + "/app/drararix/hair-generator/history"
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        val imageHistory = ResponseParser.parseResponse(response, ImagePaintingHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        imageHistory.toImageDataList()
                    }
                    305 -> {
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" )
                        )
                        val url = cutoutApi.getHostUrl() + "/app/drararix/restoration-photos/history"
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        val imageHistory = ResponseParser.parseResponse(response, ImagePaintingHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        imageHistory.toImageDataList()
                    }
                    400 -> {
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" )
                        )
                        val url = cutoutApi.getHostUrl() + "/app/drararix/ai-photoshop/history"
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        val imageHistory = ResponseParser.parseResponse(response, ImagePaintingHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        imageHistory.toImageDataList()
                    }
                    // Types 20 and 2 build no request here. getCreationHistory on the client
                    // fetches by a category string and returns an already parsed result that
                    // carries its own total.
                    20 -> {
                        val result = cutoutApi.getCreationHistory(
                            page,
                            params.loadSize,
                            "ai_remove"
                        )
                        total = result.total
                        result.toImageDataList()
                    }
                    // Same call as type 20 with a different category string, so only that string
                    // separates the two histories.
                    2 -> {
                        val result = cutoutApi.getCreationHistory(
                            page,
                            params.loadSize,
                            "scale-collection"
                        )
                        total = result.total
                        result.toImageDataList()
                    }
                    // Type 303 follows the same flow as type 10 but targets the image-expand path.
                    303 -> {
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" )
                        )
                        val url = cutoutApi.getHostUrl() + "/app/drararix/image-expand/history"
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        val imageHistory = ResponseParser.parseResponse(response, ImagePaintingHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        imageHistory.toFlatImageDataList()
                    }
                    else -> {
                        // 14 使用 swap 接口, 其余类型使用 portrait 接口
                        val isSwap = type == 14
                        // Any type not matched above ends here. Type 14 requests the swap history
                        // path, every other code the portrait path, and the response is parsed as
                        // ImageHistory rather than ImagePaintingHistory.
                        val path = "/app/drararix/" + (if (isSwap) "swap" else "portrait") + "/history"
                        val urlArgs = mutableMapOf(
                            "page" to page.toString(),
                            "limit" to params.loadSize.toString(),
                            "product_id" to AppConfig.meta().proId,
                            "app_version" to AppConfig.version().versionName,
                            "language" to ( if (LocalEnvUtil.getLanguage() == "zh") "zh" else "en" )
                        )
                        val url = cutoutApi.getHostUrl() + path
                        val response = HttpClient.get(
                            url = url,
                            headers = cutoutApi.getHeader(),
                            params = cutoutApi.combineParams(urlArgs)
                        ).build().execute()
                        val imageHistory = ResponseParser.parseResponse(response, ImageHistory::class.java) { r, body ->
                            cutoutApi.handleResponse(r, body)
                        }
                        total = imageHistory.total
                        imageHistory.toImageDataList()
                    }
                }
            }
            // prevKey is null on page 1, so paging never asks for page 0. nextKey compares total
            // with the items covered so far at this call's loadSize. For example, with total 45
            // and loadSize 20, page 2 gives 45 > 40 and nextKey 3. On page 3, 45 > 60 fails, so
            // nextKey is null and loading stops.
            LoadResult.Page(
                data = imageDataList,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (total > params.loadSize * page) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the network, parsing or response handling is printed and returned
            // as a LoadResult.Error. The Paging library then reports an error state instead of the
            // exception escaping load.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
