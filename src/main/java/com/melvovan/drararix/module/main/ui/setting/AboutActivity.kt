/*
 * Shows the About screen. initView fills in the version line, picks a logo and, in the mainland
 * distribution, shows the extra legal rows. onClick sends each row tap, by view id, to an external
 * browser, the privacy/terms helper or the in-app WebViewActivity. The binding comes from
 * AboutBindingInflater.INFLATER, and setting this activity as the binding's click listener is what
 * connects taps to onClick.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAboutBinding
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import app.providers.ActivityNavigator
import app.view.anim.ViewUtils
import app.observers.AboutWebOpener
import app.bitmap3.AppUtils

class AboutActivity :
    BaseActivity<BottomSheetDialogAboutBinding>(AboutBindingInflater.INFLATER),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        // Passes this activity to the layout's click-listener binding variable, which is how row
        // taps reach onClick.
        binding.clickListener = this
        // All spaces are removed from the app name, which then becomes the prefix of a format
        // pattern whose %s takes the version: a name of "A B" with version 1.2 gives "AB 1.2", and
        // a null version prints as "null".
        binding.versionTv.text =
            String.format("${getString(BaseR.string.key_drararix).replace(" ", "")} %s", getLocalVersion())

        binding.logoIv.setImageResource(
            when {
                !AppConfig.distribution().isMainland -> R.drawable.ic_drararix_logo
                else -> R.drawable.ic_drararix_logo_cn
            }
        )

        // The same flag chooses the logo above. When it is false, nothing here runs, so these rows
        // keep whatever visibility the layout gives them.
        if (AppConfig.distribution().isMainland) {
            //隐私政策
            ViewUtils.setVisible(binding.userPermissionTv, true)
            ViewUtils.setVisible(binding.sdkDirectoryTv, true)
            ViewUtils.setVisible(binding.line, true)
            binding.termsTv.setBackgroundResource(BaseR.drawable.ripple_setting_middle)

            //备案
            ViewUtils.setVisible(binding.filingLayout, true)
            ViewUtils.setVisible(binding.aiRightsLayout, true)
        }
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed here, falls through and nothing happens.
        when (v?.id) {
            R.id.closeIv -> {
                ActivityNavigator.finishActivity(this)
            }

            R.id.drararixStoryTv -> {
                goToUrl()
            }

            R.id.privacyPolicyTv -> {
                // The privacy row passes true and the terms row passes false to the same helper,
                // each with a new AboutWebOpener bound to this activity.
                AppUtils.openPrivacyOrTerms(this, true, AboutWebOpener(this))
            }

            R.id.termsTv -> {
                AppUtils.openPrivacyOrTerms(this, false, AboutWebOpener(this))
            }

            R.id.userPermissionTv -> {
                // This row and the next three open WebViewActivity with a title string and a fixed
                // address under the key_web_title and key_web_url keys.
                ActivityNavigator.launchActivity(
                    this@AboutActivity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(BaseR.string.key_user_rights),
                        "key_web_url" to "https://www.softvendor.example/photo-app-premission?isapp=1"
                    )
                )
            }

            R.id.sdkDirectoryTv -> {
                ActivityNavigator.launchActivity(
                    this@AboutActivity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(BaseR.string.key_sdk_directory),
                        "key_web_url" to "https://photoapp-cn.example/sdk-listisapp1"
                    )
                )
            }

            R.id.filingItem -> {
                ActivityNavigator.launchActivity(
                    this@AboutActivity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(BaseR.string.key_license_info),
                        "key_web_url" to "https://photoapp-cn.example/ai-license-information?isapp"
                    )
                )
            }

            R.id.aiRightsItem -> {
                ActivityNavigator.launchActivity(
                    this@AboutActivity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(BaseR.string.key_ai_rights),
                        "key_web_url" to "https://photoapp-cn.example/ai-copyrightisapp1"
                    )
                )
            }
        }
    }

    /**
     * Chooses the page by exact match on the language code; only zh also checks the country. For
     * zh, tw and cn get their own pages, and any other country gets the default page, as does any
     * language not listed. For example, language zh with country tw selects the tw page.
     */
    private fun goToUrl() {
        (when (LocalEnvUtil.getLanguage()) {
            "ja" -> "https://photoapp.example/jp/about-us"
            "de" -> "https://photoapp.example/de/about-us"
            "es" -> "https://photoapp.example/es/about-us"
            "fr" -> "https://photoapp.example/fr/about-us"
            "pt" -> "https://photoapp.example/pt/about-us"
            "zh" -> when (LocalEnvUtil.getCountry()) {
                "tw" -> "https://photoapp.example/tw/about-us"
                "cn" -> "https://photoapp-cn.example/about-us"
                else -> "https://photoapp.example/about-us"
            }

            else -> "https://photoapp.example/about-us"
        }).let {
            try {
                // Starting ACTION_VIEW throws when no app can handle the link, so the exception is
                // only logged and the tap does nothing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads versionName for this package with no extra flags. A failed lookup is logged and
     * returns null, and null is also returned when the package has no version name.
     */
    private fun getLocalVersion(): String? {
        var versionName: String? = null
        try {
            val info: PackageInfo =
                packageManager.getPackageInfo(packageName, 0)
            versionName = info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }
}
