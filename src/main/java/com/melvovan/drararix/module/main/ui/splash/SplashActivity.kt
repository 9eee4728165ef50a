/*
 * Entry screen that holds the system splash while a condition object, given this activity,
 * decides. delayFinished is set true 300 ms after creation. On first run it shows the terms
 * dialog. Once the stored "key_show_terms" flag is false, it goes straight to MainActivity.
 * Agreeing to the terms initializes the SDKs that wait for privacy consent, stores the flag as
 * false and opens GuideActivity.
 */
package com.melvovan.drararix.module.main.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.pelnemex.common.business.CommonBusinessApplication
import com.melvovan.drararix.lib.base.BaseApplication
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.ui.main.MainActivity
import router.ServiceRouter
import app.providers.ActivityNavigator
import app.storage2.MmkvStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.SplashFragmentAttachListener
import onboarding.SplashKeepOnScreenCondition
import java.util.concurrent.atomic.AtomicBoolean
import app.terms.DialogListener
import app.terms.TermsDialog

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), DialogListener {

    val delayFinished: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A launcher relaunch into a task that already exists finishes this copy. The code still
        // runs up to the isFinishing check after super.onCreate.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action.equals(Intent.ACTION_MAIN, false)
        ) {
            finish()
        }

        // The splash screen library requires installSplashScreen before super.onCreate.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(SplashKeepOnScreenCondition(this))

        // Set before super.onCreate, which attaches a terms dialog restored after recreation.
        supportFragmentManager.addFragmentOnAttachListener(SplashFragmentAttachListener(this))

        super.onCreate(savedInstanceState)
        // Stops here for the relaunch case finished above.
        if (isFinishing) {
            return
        }

        window.navigationBarColor = Color.BLACK

        Log.d("jdoe", "SplashActivity onCreate")

        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed within the
            // 300 ms.
            delay(300L)
            delayFinished.set(true)
        }

        val mmkvStore = MmkvStore.getInstance()
        // Defaults to true, so the terms dialog shows until agreement is stored.
        val needShowTerms = mmkvStore.getBoolean("key_show_terms", true)
        if (needShowTerms) {
            val dialog = TermsDialog()
            // After recreation the fragment manager restores the dialog, so showing it again would
            // add a second one.
            if (savedInstanceState == null) {
                dialog.show(supportFragmentManager, "")
            }
        } else {
            ActivityNavigator.navigate(this, MainActivity::class.java, null)
            finish()
        }
    }

    /**
     * Nothing runs unless the application is a BaseApplication. Then common business setup runs
     * first, then login, then the application's privacy-gated init.
     */
    private fun initRequiredSdk() {
        (application as? BaseApplication)?.apply {
            //通用业务初始化
            CommonBusinessApplication.getInstance().initAfterAgreePrivacy()

            //登录初始化
            ServiceRouter.getInstance().get(LoginService::class.java)?.initLogin()

            // 隐私政策初始化
            initAfterPrivacy()
        }
    }

    override fun onAgreeTerms() {
        initRequiredSdk()

        val mmkvStore = MmkvStore.getInstance()
        // mmkv is nullable; when it is null the flag is not saved, and the terms dialog returns on
        // the next launch.
        mmkvStore.mmkv?.encode("key_show_terms", false)
        ActivityNavigator.navigate(this, GuideActivity::class.java, null)
        finish()
    }
}
