/*
 * Holds reflected handles to a statistics class and a QQ reporting class, builds the JSON body for
 * an order request, and offers index-range checks. The Class and Method fields are shared mutable
 * state that must be filled in before reportConfig or checkStatStatus can do any work. Failures
 * inside those reflective calls are caught and logged rather than thrown. reportConfig calls
 * checkStatStatus, and buildOrderParams passes its maps to ReportParams.mapToJson.
 */
package app.report

import android.content.Context
import android.text.TextUtils
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.gson.JsonObject
import config.ConfigStore
import appcontext.AppContextHolder
import format.MessageFormatter
import com.pelnemex.common.logger.Logger
import session.ReportInfo
import app.analytics.EventTracker
import java.lang.reflect.Method

object OpenConfigReporter {
    /**
     * Receiver passed to setStatEnabledMethod; it stays null until assigned.
     */
    @JvmField
    var statClass: Class<*>? = null

    @JvmField
    var qqClass: Class<*>? = null

    @JvmField
    var reportQQMethod: Method? = null

    @JvmField
    var initStatMethod: Method? = null

    @JvmField
    var setStatEnabledMethod: Method? = null

    /**
     * Gates only the reflective part of reportConfig; the event tracking before it runs either
     * way.
     */
    @JvmField
    var reportQQEnabled = false

    @JvmStatic
    fun checkStatStatus(context: Context?, reportInfo: ReportInfo) {
        // Any failure here, including a still-null method reaching !!, becomes a debug log instead
        // of propagating to the caller.
        try {
            val cfg = ConfigStore.get(context, reportInfo.appKey)
            // The flag is read from the config stored under this report's appKey.
            if (cfg.getBoolean("Common_ta_enable")) {
                setStatEnabledMethod!!.invoke(statClass, true)
            } else {
                setStatEnabledMethod!!.invoke(statClass, false)
            }
        } catch (e: Exception) {
            Logger.d("OpenConfig", "checkStatStatus exception: $e")
        }
    }

    @JvmStatic
    fun reportConfig(context: Context?, reportInfo: ReportInfo) {
        val qq = reportInfo.qq
        if (!TextUtils.isEmpty(qq)) {
            EventTracker.getInstance()
            EventTracker.trackEvent(qq, reportInfo.appKey, "11", "0")
        }
        // The stat switch is synced from config before the QQ report is sent.
        if (reportQQEnabled) {
            checkStatStatus(context, reportInfo)
            val qq = reportInfo.qq
            // Only null skips the report here, so an empty qq still reaches the reflective call.
            if (qq != null) {
                try {
                    reportQQMethod!!.invoke(qqClass, context, qq)
                } catch (e: Exception) {
                    Logger.d("OpenConfig", "reportQQ exception: $e")
                }
            }
        }
    }

    @JvmStatic
    fun buildOrderParams(goodsId: String?): JsonObject {
        val apptype = AppConfig.meta().appType
        val referrerId = AppConfig.meta().selfAttributionId
        // Uses version "0.0.0" when DeviceUtil returns null.
        val referer =
            "http://android.native/inline?apptype=$apptype&v=${DeviceUtil.getVersionName(AppContextHolder.context) ?: "0.0.0"}&lang=${LocalEnvUtil.getLanguage()}"
        val orderParams = mutableMapOf<String, String?>()
        orderParams["goods_id"] = goodsId
        orderParams["quantity"] = "1"
        orderParams["provider_type"] = "1"
        orderParams["referer"] = referer
        // apptype is optional: when it is null, neither the order map nor track_info gets that
        // key.
        apptype?.let { orderParams["apptype"] = it }
        val env = if (AppContextHolder.Env.instance.isSandbox) "sandbox" else "production"
        orderParams["env"] = env

        val trackInfo = mutableMapOf<String, String?>()
        apptype?.let { trackInfo["apptype"] = it }
        referrerId?.let { trackInfo["attribution_id"] = it }
        // track_info ends up as a nested JSON object inside the order body, beside goods_id,
        // quantity and the other top-level fields.
        val bodyEntity = ReportParams.mapToJson(orderParams)
        bodyEntity.add("track_info", ReportParams.mapToJson(trackInfo))
        return bodyEntity
    }

    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String {
        // Reads the whole asset as UTF-8 into memory; use closes the reader even if reading
        // throws.
        return context.assets.open(fileName)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Example: index 5 with size 3 gives "index (5) must be less than size (3)", and index -1
        // gives the negative-index message whatever the size.
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            // A negative size is reported only when the index itself is non-negative.
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = MessageFormatter.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkPositionRange(start: Int, end: Int, size: Int) {
        // Accepts 0 <= start <= end <= size. Example: start 2, end 1, size 5 keeps both indices in
        // range, so the end-before-start message is chosen; start 0, end 7, size 5 blames the end
        // index.
        if (start < 0 || end < start || end > size) {
            val message = if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun positionIndexMessage(index: Int, size: Int, desc: String): String {
        // A negative index is reported before the size is checked.
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}
