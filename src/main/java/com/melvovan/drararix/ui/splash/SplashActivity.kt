/*
 * Shows a locale-picked logo, then on first run shows a terms dialog and waits for its callback;
 * otherwise it opens the main screen after two seconds. Agreeing clears the persisted flag and
 * opens the category screen, while rejecting only finishes this activity. Products start loading
 * on every launch, whichever branch is taken.
 */
package com.melvovan.drararix.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.manager.KeyValueStoreManager
import com.pelnemex.payment.product.NewProductManager
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivitySplashBinding
import com.melvovan.drararix.ui.main.MainActivity
import com.melvovan.drararix.ui.splash.dialog.TermsDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.TermsActionCallback

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate), TermsActionCallback {

    override fun initView(savedInstanceState: Bundle?) {
        // Needs both "zh" and "cn"; "zh" with "tw" gets the default logo.
        binding.ivLogo.setImageResource(
            if (AppUtils.getLanguage() == "zh" && AppUtils.getCountry() == "cn") R.drawable.img_splash_cn
            else R.drawable.img_splash
        )
        if (KeyValueStoreManager.getInstance().getBoolean("key_show_terms", true)) {
            // A dialog restored from saved state gets the callback directly instead of a second
            // dialog being shown.
            val restoredDialog = supportFragmentManager.fragments.filterIsInstance<TermsDialog>().firstOrNull()
            if (restoredDialog != null) {
                restoredDialog.setTermsActionCallback(this)
            } else {
                val termsDialog = TermsDialog()
                termsDialog.show(supportFragmentManager, "")
            }
        } else {
            // Tied to the lifecycle, so leaving within the two seconds cancels the navigation.
            lifecycleScope.launch {
                delay(2000)
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        NewProductManager.getInstance().loadProducts()

        // Catches TermsDialogs attached later, including the one shown above, since show() commits
        // asynchronously.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is TermsDialog) {
                fragment.setTermsActionCallback(this)
            }
        }
    }

    override fun onTermsAgreed() {
        // Later launches then take the timed path.
        KeyValueStoreManager.getInstance().set("key_show_terms", false)
        AppUtils.startActivity(this, UserCategoryActivity::class.java)
        finish()
    }

    override fun onTermsRejected() {
        finish()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
