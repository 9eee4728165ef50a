/*
 * Singleton of feature switches whose onPrivacyAgreed runs the one-key SDK setup when enabled,
 * stores the consent flag in shared preferences, and sets countryCode to "CN" when the locale
 * country is not in the repository list. The lateinit appContext and application must be assigned
 * before onPrivacyAgreed is called, or it throws.
 */
package app.privacy

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.account.log.CountryCodeRepository
import app.login.OneKeyHelper
import com.pelnemex.common.SpUtils
import java.util.Locale

class PrivacyManager {
    var enableLog = false
    var enableAnalytics = false
    var initOneKey = false
    var enableAd = false
    var enableTest = false
    var enableSplash = false
    var enablePush = false
    var enableUpdate = false
    var countryCode: String? = null

    fun onPrivacyAgreed() {
        if (initOneKey) {
            OneKeyHelper.initSDK(application)
        }

        // The key is the package name with "agree_privacy_key" appended, so each package gets its
        // own flag.
        SpUtils.putBoolean(appContext, appContext.packageName + "agree_privacy_key", true)

        // An empty locale country matches only an entry whose code is also empty.
        val countryCode = Locale.getDefault().country
        val selectCountry = CountryCodeRepository.getCountryList(appContext).find { it.code == countryCode }
        // On a match the method returns without assigning countryCode, so it keeps its earlier
        // value, null by default.
        if (selectCountry != null) {
            return
        }
        //默认使用国内区号
        this.countryCode = CountryCodeRepository.CountryModel().apply {
            code = "CN"
            dialCode = "+86"
            name = "China"
        }.code
    }

    companion object {
        /**
         * Holder is loaded on first access, so the singleton and its defaults are created lazily.
         */
        val instance get() = Holder.INSTANCE

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var appContext: Context

        @JvmStatic
        lateinit var application: Application
    }

    object Holder {
        /**
         * Only initOneKey, enableSplash and enablePush start true; the rest stay off.
         */
        val INSTANCE = PrivacyManager().apply {
            enableLog = false
            enableAnalytics = false
            initOneKey = true
            enableAd = false
            enableTest = false
            enableSplash = true
            enablePush = true
            enableUpdate = false
        }
    }
}
