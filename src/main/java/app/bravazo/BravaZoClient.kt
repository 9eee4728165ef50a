/*
 * Requests the VIP authorization record for a user and parses the reply into a VipInfo.
 * requestAuthorization builds the user_id and region fields, takes the host from getHostUrl and
 * headers from getHeader, passes the fields through combineParams, runs a multipart request and
 * hands the result to the base parser. The mutable token is shared by getHeader and the user_id
 * fallback, so set it before calling to get both. getDefaultParams overrides the base class to
 * supply device, product, app type and OS fields.
 */
package app.bravazo

import account.VipInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.cache.CommonTestConfig
import java.io.IOException
import net.ApiException
import app.net.HttpClient
import observer.AccountApplication
import request.MultipartRequest
import request.RequestExecutor

class BravaZoClient : HttpClient() {

    private val tag = "BravaZo"

    var token: String? = null


    @WorkerThread
    @Throws(ApiException::class, IOException::class)
    fun requestAuthorization(userId: String, region: String?): VipInfo? {
        val paramsMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        if (userId.isEmpty()) {
            // 未传入用户ID时，从token中取第二段作为用户ID
            var userIdFromToken: String? = null
            if (!token.isNullOrEmpty()) {
                val tokenParts: Array<String> =
                    token!!.split(",").toTypedArray()
                // With a token of "a,b,c" the split gives three parts and user_id becomes "b"; a
                // token with no comma leaves user_id out of the request entirely.
                if (tokenParts.size > 1) {
                    userIdFromToken = tokenParts[1]
                }
            }
            if (userIdFromToken != null) {
                paramsMap["user_id"] = userIdFromToken
            }
        } else {
            paramsMap["user_id"] = userId
        }
        if (region != null) {
            paramsMap["region"] = region
        }
        val url = "${getHostUrl()}/client/authorizations"
        val headers = getHeader()
        val params = combineParams(paramsMap)
        // The request is executed directly here, which is why the method is marked WorkerThread.
        val response = RequestExecutor(MultipartRequest(null, url, params, headers, ArrayList())).execute()
        // This client's own handleResponse is passed as the callback used while parsing into
        // VipInfo.
        return HttpClient.parseResponse(response, VipInfo::class.java) { response, body ->
            handleResponse(response, body)
        }
    }

    //设置公用参数
    override fun getDefaultParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = LinkedHashMap()
        val devHash = DeviceUtil.getNewDeviceId(AccountApplication.getContext())
        params["device_hash"] = devHash


        val productId = AccountApplication.getInstance().proId
        params["product_id"] = productId

        val appType = AppConfig.meta().buildInAppType
        params["app_type"] = appType

        var versionName = Build.VERSION.RELEASE

        // Falls back to "0.0" when the release string is empty or is the literal text "null".
        if (TextUtils.isEmpty(versionName) || "null" == versionName) {
            versionName = "0.0"
        }
        params["os_version"] = versionName

        params["os_name"] = Build.BRAND

        // 增加平台标识
        params["platform"] = "android"

        return params
    }

    override fun getHeader(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = mutableMapOf()
        headers["Content-Type"] = "application/json; charset=UTF-8"


        // A missing or empty token does not stop the request; it is only logged, and the headers
        // go out without Authorization.
        if (token == null || token!!.isEmpty()) {
            Log.w(tag, "token未设置，请检查参数或者自己设置拦截器")
        } else {
            headers["Authorization"] = "Bearer $token"
        }
        return headers
    }

    /**
     * A non-empty test override URL wins first, then the debug gateway, then the mainland or
     * overseas production gateway chosen by distribution.
     */
    public override fun getHostUrl(): String {
        val testUrl = CommonTestConfig.urlPrefix().vipUrl
        if (!TextUtils.isEmpty(testUrl)) {
            return testUrl
            // 开发环境
        } else if (AccountApplication.getInstance().debug) {
            return "https://dev-gateway.example/base/vip"
            // 线上环境
        } else {
            return if (AppConfig.distribution().isMainland()) {
                "https://cn-gateway.example/base/vip"
            } else { // 海外
                "https://gateway.example/base/vip"
            }
        }
    }
}
