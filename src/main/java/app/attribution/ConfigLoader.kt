/*
 * Builds an ordered map of device identifiers for attribution. Parameters from the attribution
 * service registered in ServiceLocator come first, then the Android ID with its MD5 and SHA-1
 * digests in both cases, the IMEI and its lowercase MD5 when present, the IP address and a user
 * agent string. The user agent is read from MMKV under "key_user_agent" and is only built from a
 * WebView when nothing is stored; it is then saved back, so later calls skip the WebView.
 */
package app.attribution

import android.webkit.WebView
import appcontext.AppContextHolder
import com.pelnemex.common.DeviceUtil
import com.melvovan.attribution.export.IAttributionService
import crypto.md5
import network.NetworkInfo
import router.ServiceLocator
import app.storage2.MmkvStore
import java.security.MessageDigest

class ConfigLoader {

    companion object {
        /**
         * One shared instance, created lazily on first access.
         */
        val instance by lazy { ConfigLoader() }
    }

    fun collectDeviceInfo(): LinkedHashMap<String, String?> {
        val deviceInfo = LinkedHashMap<String, String?>()
        // Service parameters are put in first, so any of the keys written below replace same-named
        // entries from the service.
        ServiceLocator.get(IAttributionService::class.java)?.apply {
            getAttributionParams()?.let {
                deviceInfo.putAll(it)
            }
        }

        val context = AppContextHolder.instance.getContext()
        val androidId = DeviceUtil.getAndroidId(context)
        deviceInfo["android_id"] = androidId
        // Throws NullPointerException when the Android ID is null. The MD5 keys are added only
        // when md5 returns a value.
        androidId!!.md5()?.let {
            deviceInfo["android_id_lower_md5"] = it.lowercase()
            deviceInfo["android_id_upper_md5"] = it.uppercase()
        }
        val androidIdSha1 = try {
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = digest.digest(androidId.toByteArray(Charsets.UTF_8))
            val builder = StringBuilder()
            for (value in bytes) {
                // Each byte becomes two lowercase hex digits (byte -1 gives "ff"), so the 20-byte
                // SHA-1 digest yields 40 characters.
                builder.append(String.format("%02x", value))
            }
            builder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        androidIdSha1?.let {
            deviceInfo["android_id_lower_sha1"] = it.lowercase()
            deviceInfo["android_id_upper_sha1"] = it.uppercase()
        }
        val imei = DeviceUtil.getIMEI(context)
        // A null or empty IMEI leaves out both the imei and imei_lower_md5 keys.
        if (!imei.isNullOrEmpty()) {
            deviceInfo["imei"] = imei
            imei.md5()?.let {
                deviceInfo["imei_lower_md5"] = it.lowercase()
            }
        }

        deviceInfo["ip_address"] = NetworkInfo.ipAddress

        var userAgent = MmkvStore.instance.getMMKV()?.decodeString("key_user_agent", null)
        if (userAgent.isNullOrEmpty()) {
            userAgent = try {
                // If building the WebView or reading its agent throws, "Unknown" is used and is
                // also saved to MMKV.
                val webView = WebView(context)
                val result = webView.settings.userAgentString
                // The WebView exists only to read the default agent string and is destroyed right
                // away.
                webView.destroy()
                result!!
            } catch (e: Exception) {
                e.printStackTrace()
                "Unknown"
            }
            MmkvStore.instance.getMMKV()?.encode("key_user_agent", userAgent)
        }
        deviceInfo["user_agent"] = userAgent
        return deviceInfo
    }

}
