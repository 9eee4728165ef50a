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

        fun getInstance(): AttributionParams {
            // Double-checked locking; @Volatile makes the instance written inside the lock visible
            // to the unlocked first read.
            return instance ?: synchronized(this) {
                instance ?: AttributionParams().also { instance = it }
            }
        }

        @JvmStatic
        fun collect(): LinkedHashMap<String, String?> {
            val hashMap0 = LinkedHashMap<String, String?>()
            val iv = ServiceLocator.getService(IAttributionService::class.java)
            val iv1 = iv as IAttributionService?
            if (iv1 != null) {
                val map0 = iv1.getAttributionParams()
                if (map0 != null) {
                    // Service params go in first, so the device keys set below overwrite any
                    // same-named entries from the service.
                    @Suppress("UNCHECKED_CAST")
                    hashMap0.putAll(map0 as Map<String, String?>)
                }
            }
            val app = AppContextHolder.getInstance().context
            val v1 = DeviceUtil.getAndroidId(app)
            hashMap0["android_id"] = v1
            val v2 = AppUtils.md5(v1!!)
            if (v2 != null) {
                hashMap0["android_id_lower_md5"] = v2.lowercase(Locale.ROOT)
                hashMap0["android_id_upper_md5"] = v2.uppercase(Locale.ROOT)
            }
            var v3: String? = null
            try {
                val messageDigest = MessageDigest.getInstance("SHA-1")
                val bytes = v1.toByteArray(Charsets.UTF_8)
                val digestBytes = messageDigest.digest(bytes)
                val stringBuilder = StringBuilder()
                for (b in digestBytes) {
                    // "%02x" writes each byte as two lowercase hex digits, so the 20-byte SHA-1
                    // digest becomes 40 characters.
                    stringBuilder.append(String.format("%02x", b))
                }
                v3 = stringBuilder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (v3 != null) {
                hashMap0["android_id_lower_sha1"] = v3.lowercase(Locale.ROOT)
                hashMap0["android_id_upper_sha1"] = v3.uppercase(Locale.ROOT)
            }
            val v4: String? = DeviceUtil.getIMEI(app)
            // IMEI keys are only added when one is available, and only a lowercase MD5 variant is
            // stored.
            if (!v4.isNullOrEmpty()) {
                hashMap0["imei"] = v4
                val md5Result = AppUtils.md5(v4)
                if (md5Result != null) {
                    hashMap0["imei_lower_md5"] = md5Result.lowercase(Locale.ROOT)
                }
            }
            val localIp = NetworkConstants.ipAddress
            hashMap0["ip_address"] = localIp
            val userAgent = KvStore.getInstance().store?.decodeString("key_user_agent", null)
            var v5: String? = userAgent
            // A WebView is created only when no user agent is cached; the result, including the
            // "Unknown" fallback, is cached so later calls skip this.
            if (userAgent.isNullOrEmpty()) {
                try {
                    val webView: WebView = WebView(app)
                    val agent = webView.getSettings().getUserAgentString()
                    webView.destroy()
                    v5 = agent!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    v5 = "Unknown"
                }
                KvStore.getInstance().store?.encode("key_user_agent", v5)
            }
            hashMap0["user_agent"] = v5
            return hashMap0
        }
    }
}
