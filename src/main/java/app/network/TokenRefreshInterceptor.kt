/*
 * Attaches the stored bearer token to outgoing requests. It recovers from a 401 response by
 * replacing the login with a newly created anonymous user and retrying once with that user's
 * token. The refresh runs under a lock on the interceptor, so concurrent 401s refresh one after
 * another.
 */
package app.network

import app.user.UserManager
import app.account.UserUpdateCallback
import app.analytics.EventTracker
import app.model2.UserInfo
import router.Router
import com.pelnemex.common.logger.Logger
import com.google.gson.Gson
import com.melvovan.drararix.module.login.export.provider.LoginService
import okhttp3.Interceptor
import okhttp3.Response

class TokenRefreshInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.toString()
        val newRequestBuilder = request.newBuilder()
        val userManager = UserManager.getInstance()
        val apiToken = userManager.token

        // 添加 Authorization
        val authorization = request.header("Authorization")
        // An Authorization header set by the caller is kept; a missing or empty one is filled in
        // only when a token exists.
        if ((authorization == null || authorization.isEmpty()) && !apiToken.isNullOrEmpty()) {
            newRequestBuilder.header("Authorization", "Bearer $apiToken")
        }

        val response = chain.proceed(newRequestBuilder.build())
        if (response.code == 401) {
            Logger.d(
                "DraraRixHttpInterceptor",
                "Token expired, url-> $requestUrl, code: ${response.code}"
            )
            // Login info is cleared before the refresh, so it stays cleared if the refresh fails.
            userManager.clearLoginInfo("Token expired", false)

            // 获取 LoginService 服务, 刷新登录信息
            synchronized(this) {
                var retrying = false
                try {
                    val loginService =
                        Router.getInstance().getService(LoginService::class.java)
                    val userInfoResp = loginService?.createAnonymousUser()
                    // A null parse result, such as when no login service is found, returns the
                    // original 401 response.
                    val userInfo = Gson().fromJson(userInfoResp, UserInfo::class.java)
                        ?: return response
                    userManager.updateUserInfo(userInfo, UserUpdateCallback())
                    val newRequest = newRequestBuilder.header(
                        "Authorization",
                        "Bearer ${userInfo.apiToken}"
                    ).build()

                    // The old response is closed only once a retry is certain, and retrying marks
                    // that any later error comes from the retried call.
                    response.close()
                    retrying = true

                    return chain.proceed(newRequest)
                } catch (e: Exception) {
                    // Errors from the retried call propagate, while earlier refresh errors are
                    // tracked and logged before the 401 response is returned.
                    if (retrying) throw e
                    EventTracker.commonParams()
                    EventTracker.trackTokenRequest(
                        requestUrl,
                        "Request token error: ${e.message}"
                    )
                    Logger.d("DraraRixHttpInterceptor", "Refresh user info error: ${e.message}")
                }
            }
        }

        return response
    }

}
