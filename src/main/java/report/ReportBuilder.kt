/*
 * Builds analytics parameters for a failed or cancelled cutout job from the throwable, the network
 * probe results the caller passes in, and shared user, network-cache and network-state singletons.
 * describeError supplies the __error__ text for both paths. A cancellation, whether thrown
 * directly or wrapped as the cause of a CutoutException, takes a short path that sends a small
 * fixed map and returns null. Any other failure produces a larger map that is serialised to JSON,
 * sent only when isGlobalSwitchOpen is true, and returned as JSON either way.
 */
package report

import android.os.Build
import appcontext.AppContextHolder
import com.pelnemex.common.LocalEnvUtil
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import app.cutout2.CutoutException
import app.common.util.formatTimestamp
import network.WXNetworkException
import analytics2.AnalyticsLogger
import app.network.NetworkCacheHelper
import app.network.NetworkStateManager
import app.user.UserManager
import app.bitmap3.AppUtils

object ReportBuilder {

    /**
     * 从 Throwable 提取更友好的错误描述。
     */
    fun describeError(e: Throwable): String? {
        // Only a WXNetworkException that is the direct cause gets its own toString. A
        // CutoutException with any other cause reports its code and message, and any other
        // throwable yields its message, which can be null, so callers substitute an empty string.
        return if (e is CutoutException) {
            val cause = e.cause
            if (cause is WXNetworkException) {
                cause.toString()
            } else {
                "CutoutException(errorCode=${e.errorCode}, message=${e.message})"
            }
        } else {
            e.message
        }
    }

    /**
     * 组装抠图错误参数并按需上报，返回参数 JSON；取消类异常直接上报并返回 null。
     */
    fun reportCutoutError(
        analytics: AnalyticsLogger?,
        throwable: Throwable,
        pingHost: String,
        pingResult: String?,
        networkOperatorName: String?,
        exceptionType: String?,
        exceptionLog: String?,
        reportType: String?,
        mStartTime: Long,
        isGlobalSwitchOpen: Boolean,
        isNetworkConnect: Boolean
    ): String? {
        val userManager = UserManager.getInstance()
        val appHolder = AppContextHolder.getInstance()

        // 取消类异常与其它异常分开上报
        if (throwable !is CancellationException &&
            !(throwable is CutoutException && throwable.cause is CancellationException)
        ) {

            // 将错误码映射到指定字段
            val exceptionTypeStr = if (throwable is CutoutException) {
                // Each listed code maps to its own flag key; for example, -1004 gives
                // _isDownloadFailed_. Unlisted codes and throwables that are not CutoutException
                // fall back to _isCompositefailure_.
                val errorCode = throwable.errorCode
                when (errorCode) {
                    -1001 -> "_isUploadFailed_"
                    -1002 -> "_isCreateFailed_"
                    -1003 -> "_isReadfailed_"
                    -1004 -> "_isDownloadFailed_"
                    -1000 -> "_isGetpassport_"
                    -1008 -> "_isNetworkError_"
                    else -> "_isCompositefailure_"
                }
            } else {
                "_isCompositefailure_"
            }

            // Values are nullable because reportType and networkOperatorName are stored as passed,
            // even when they are null.
            val params: MutableMap<String, String?> = HashMap()
            params[exceptionTypeStr] = "1"
            // Every failure except the network-error code also sets removeFail=1, so a network
            // error raises only its own flag.
            if (exceptionTypeStr != "_isNetworkError_") {
                params["removeFail"] = "1"
            }

            params["__error__"] = describeError(throwable) ?: ""
            params["__from__"] = reportType
            params["_networkType_"] = AppUtils.getNetworkType(appHolder.context)
            params["_errorTime_"] =
                formatTimestamp(0, "yyyy-MM-dd'T'HH:mm:ssZ", System.currentTimeMillis())
            params["_isLogin_"] = userManager.isLoggedIn().toString()
            params["_apiToken_"] = userManager.token ?: ""
            params["_location_"] = LocalEnvUtil.getLocalLanguageCountry()
            params["_osVersion_"] = Build.VERSION.SDK_INT.toString()

            val networkCacheAccessor = NetworkCacheHelper.instance
            params["_currentIp_"] = networkCacheAccessor.cachedDomain ?: ""
            params["_serverIp_"] = networkCacheAccessor.cachedDomainIp ?: ""

            // A ping counts as successful whenever the caller passed any non-empty result text.
            // The host is embedded in the key, so pingHost x gives the key _ping_x_.
            val pingSuccess = !pingResult.isNullOrEmpty()
            params["_ping_${pingHost}_"] = pingSuccess.toString()

            params["_networkOperatorName_"] = networkOperatorName
            // Elapsed time since the caller's start mark: a start of 1000 and a current time of
            // 3500 give "2500ms". The cancel path writes the same value under _cost_time_ with a
            // space before "ms".
            params["_costTime_"] = "${System.currentTimeMillis() - mStartTime}ms"
            params["_networkRecords_"] = NetworkStateManager.getInstance().getLogText()

            var appVersionName: String? = null
            val context = appHolder.context
            // A failed version lookup is only printed; the report carries on and sends
            // _appVersion_ as an empty string.
            try {
                val pi = context.packageManager.getPackageInfo(context.packageName, 0)
                appVersionName = pi.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }

            params["_appVersion_"] = appVersionName ?: ""
            params["_OssSuccessCount_"] = networkCacheAccessor.ossRequestCount.toString()
            params["_isNetworkConnect_"] = isNetworkConnect.toString()

            // 仅在值非空时添加
            if (!exceptionType.isNullOrEmpty()) {
                params["_exceptionType_"] = exceptionType
            }
            if (!exceptionLog.isNullOrEmpty()) {
                params["_exceptionLog_"] = exceptionLog
            }

            // The JSON is built before the switch check, so the caller receives it even when no
            // event is sent.
            val paramsJson = Gson().toJson(params)

            // 由外部控制是否发送埋点
            if (isGlobalSwitchOpen) {
                AnalyticsLogger.sendEvent(params)
            }

            return paramsJson
        } else {
            // 针对取消类异常，单独上报 "cutout_job_cancel"
            val params = mapOf(
                "cutout_job_cancel" to "1",
                "_cost_time_" to "${System.currentTimeMillis() - mStartTime} ms",
                "__error__" to (describeError(throwable) ?: ""),
                "_networkType_" to AppUtils.getNetworkType(appHolder.context),
                "_dns_" to (NetworkCacheHelper.instance.cachedDomainIp ?: ""),
                "_errorTime_" to
                        formatTimestamp(2, null, System.currentTimeMillis()),
                "_isLogin_" to UserManager.getInstance().isLoggedIn().toString(),
                "_apiToken_" to (UserManager.getInstance().token ?: ""),
                "_location_" to LocalEnvUtil.getLocalLanguageCountry(),
                "_osVersion_" to (Build.VERSION.SDK_INT.toString())
            )
            // The cancel event ignores isGlobalSwitchOpen and is always sent; control then falls
            // through to return null.
            AnalyticsLogger.sendEvent(params)
        }
        return null
    }
}
