/*
 * Fetches the list of promotion ads as a cold Flow that takes no input. After a 500 ms pause it
 * builds query parameters from locale, login and VIP state. It then executes the HTTP request and
 * emits the parsed list as a single FlowResult.Success.
 */
package promotion

import app.api.ListTypeToken
import app.api.RequestParams
import app.api.ResponseCallback
import app.coroutine.UseCase
import app.coroutine.flow.FlowResult
import app.http.parser.ApiResult
import app.http.request.ApiRequest
import app.user.UserManager
import app.util.ApiConfig
import app.vip.VipManager
import com.pelnemex.common.LocalEnvUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineDispatcher

class PromotionUseCase(
    dispatcher: CoroutineDispatcher,
) : UseCase<Unit, List<PromoteAd>>(dispatcher) {

    override fun createFlow(parameters: Unit): Flow<FlowResult<List<PromoteAd>>> = flow {
        delay(500)

        val requestParams = RequestParams()
        val language = LocalEnvUtil.getLanguage()
        val country = LocalEnvUtil.getCountry()
        // Traditional Chinese (Taiwan) is requested as its own language
        val languageParam = if (language == "zh" && country == "tw") "tw" else language

        val paramMap = linkedMapOf(
            "language" to languageParam,
            "type" to "1",
            "validate_time" to "0",
            "user_id" to (UserManager.instance.userId.orEmpty()),
            "user_type" to if (UserManager.instance.isLoggedIn) "1" else "2",
            "is_single_day_region" to if (VipManager.instance.isVipUser) "1" else "0"
        )

        val url = "${ApiConfig.apiBaseUrl}/v2/client/all-promote-ads/479"
        val response = ApiRequest().apply {
            this.url = url
            headers = requestParams.getHeader()
            params = requestParams.combineParams(paramMap)
        }.build().execute()
        val type = ListTypeToken().type
        // The response is parsed with the list type from ListTypeToken and a ResponseCallback
        // built on the same RequestParams that supplied the headers.
        val result = ApiResult.parseResponse<List<PromoteAd>>(response, type, ResponseCallback(requestParams))

        emit(FlowResult.Success(result))
    }
}
