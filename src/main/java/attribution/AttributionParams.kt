/*
 * Builds one ordered map of attribution fields. It starts with whatever the attribution service
 * found at runtime supplies. It then adds the Android ID with its MD5 and SHA-1 hex in both cases,
 * the IMEI and its lowercase MD5 when present, the local IP and a user agent. Later puts overwrite
 * service entries that use the same key. The user agent is read from the key-value store; when it
 * is missing, it is taken from a throwaway WebView and written back, so later calls skip the
 * WebView.
 */
package attribution

import router.ServiceLocator

import android.webkit.WebView

import com.pelnemex.common.DeviceUtil
import com.melvovan.attribution.export.IAttributionService

import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.Locale

import appcontext.AppContextHolder
import network.NetworkConstants
import app.kv.KvStore
import app.core.AppUtils

class AttributionParams {

    companion object {
        @Volatile
        @JvmField
        var instance: AttributionParams? = null

        /**
         * Double-checked locking: the volatile field lets the unsynchronized first read see a
         * fully built instance, and the second check stops two threads from both creating one.
         */
        fun getInstance(): AttributionParams {
            return instance ?: synchronized(this) {
                instance ?: AttributionParams().also { instance = it }
            }
        }

        @JvmStatic
        fun collect(): LinkedHashMap<String, String?> {
            val params = LinkedHashMap<String, String?>()
            val serviceInstance = ServiceLocator.getService(IAttributionService::class.java)
            val service = serviceInstance as IAttributionService?
            if (service != null) {
                val serviceParams = service.getAttributionParams()
                if (serviceParams != null) {
                    @Suppress("UNCHECKED_CAST")
                    params.putAll(serviceParams as Map<String, String?>)
                }
            }
            val app = AppContextHolder.getInstance().context
            val androidId = DeviceUtil.getAndroidId(app)
            params["android_id"] = androidId
            // androidId!! throws if DeviceUtil returns null, so collect fails instead of leaving
            // the field out.
            val androidIdMd5 = AppUtils.md5(androidId!!)
            if (androidIdMd5 != null) {
                params["android_id_lower_md5"] = androidIdMd5.lowercase(Locale.ROOT)
                params["android_id_upper_md5"] = androidIdMd5.uppercase(Locale.ROOT)
            }
            var androidIdSha1: String? = null
            try {
                val messageDigest = MessageDigest.getInstance("SHA-1")
                val bytes = androidId.toByteArray(Charsets.UTF_8)
                val digestBytes = messageDigest.digest(bytes)
                val stringBuilder = StringBuilder()
                for (b in digestBytes) {
                    // Each digest byte becomes two lowercase hex digits, and %02x prints a
                    // negative Byte unsigned, so -1 gives ff. SHA-1's 20 bytes therefore give 40
                    // characters.
                    stringBuilder.append(String.format("%02x", b))
                }
                androidIdSha1 = stringBuilder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (androidIdSha1 != null) {
                params["android_id_lower_sha1"] = androidIdSha1.lowercase(Locale.ROOT)
                params["android_id_upper_sha1"] = androidIdSha1.uppercase(Locale.ROOT)
            }
            val imei: String? = DeviceUtil.getIMEI(app)
            if (!imei.isNullOrEmpty()) {
                params["imei"] = imei
                val md5Result = AppUtils.md5(imei)
                if (md5Result != null) {
                    params["imei_lower_md5"] = md5Result.lowercase(Locale.ROOT)
                }
            }
            val localIp = NetworkConstants.ipAddress
            params["ip_address"] = localIp
            val userAgent = KvStore.getInstance().store?.decodeString("key_user_agent", null)
            var resolvedUserAgent: String? = userAgent
            // Only a missing or empty stored agent triggers the WebView lookup. A failure stores
            // the literal Unknown, so later calls reuse it instead of retrying.
            if (userAgent.isNullOrEmpty()) {
                try {
                    val webView: WebView = WebView(app)
                    val agent = webView.getSettings().getUserAgentString()
                    webView.destroy()
                    resolvedUserAgent = agent!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    resolvedUserAgent = "Unknown"
                }
                KvStore.getInstance().store?.encode("key_user_agent", resolvedUserAgent)
            }
            params["user_agent"] = resolvedUserAgent
            return params
        }
    }
}
