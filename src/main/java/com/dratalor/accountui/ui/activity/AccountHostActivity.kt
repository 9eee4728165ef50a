package com.dratalor.accountui.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import callback.OtherLoginDismissCallback
import account.binding.AccountFlowHelper
import account.login.OtherLoginSheet
import account.login.PrivacyAffirmDialog
import result.ResultDispatcher

/**
 * 账号弹窗宿主界面
 */
class AccountHostActivity : AppCompatActivity() {
    var method: String? = null
    var otherPhoneLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        method = intent.getStringExtra("extra_method")
        otherPhoneLogin = intent.getBooleanExtra("extra_other_phone_login", false)
        // With forceHome set, another-phone login goes straight to the login page instead of
        // showing a dialog.
        if (otherPhoneLogin && AccountFlowHelper.forceHome) {
            AccountLoginActivity.start(this, "", "", false)
            finish()
            return
        }
        val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // method picks the dialog; any other value, null included, shows the login sheet.
        if (method == "extra_privacy_affirm") {//隐私弹窗
            // The class-level setters are reset first, then each value is set on both the instance
            // and the class, so settings left by an earlier show do not carry over.
            PrivacyAffirmDialog.setFinishOnDismiss(false)
            PrivacyAffirmDialog.setHasOperatorInfo(false)
            PrivacyAffirmDialog.setShowOperatorPolicy(false)
            PrivacyAffirmDialog.setUseAppResources(false)
            val privacyAffirmDialog = PrivacyAffirmDialog()
            privacyAffirmDialog.setForceFullScreen(isLand)
            privacyAffirmDialog.setFinishOnDismiss(true)
            PrivacyAffirmDialog.setFinishOnDismiss(true)
            // Operator info and policy show only when this is not an another-phone login.
            privacyAffirmDialog.setHasOperatorInfo(!otherPhoneLogin)
            PrivacyAffirmDialog.setHasOperatorInfo(!otherPhoneLogin)
            privacyAffirmDialog.setShowOperatorPolicy(!otherPhoneLogin)
            PrivacyAffirmDialog.setShowOperatorPolicy(!otherPhoneLogin)
            privacyAffirmDialog.setUseAppResources(true)
            PrivacyAffirmDialog.setUseAppResources(true)
            // Dismissing the dialog also finishes this host activity.
            privacyAffirmDialog.setOnDismissCallback { finish() }
            privacyAffirmDialog.show(supportFragmentManager, "")
        } else if (method == "extra_method_privacy_affirm_binding") {//隐私弹窗绑定手机
            PrivacyAffirmDialog.setFinishOnDismiss(false)
            PrivacyAffirmDialog.setHasOperatorInfo(false)
            PrivacyAffirmDialog.setShowOperatorPolicy(false)
            PrivacyAffirmDialog.setUseAppResources(false)
            val privacyAffirmDialog = PrivacyAffirmDialog()
            privacyAffirmDialog.setForceFullScreen(isLand)
            privacyAffirmDialog.setFinishOnDismiss(true)
            PrivacyAffirmDialog.setFinishOnDismiss(true)
            privacyAffirmDialog.setHasOperatorInfo(true)
            PrivacyAffirmDialog.setHasOperatorInfo(true)
            privacyAffirmDialog.setShowOperatorPolicy(true)
            PrivacyAffirmDialog.setShowOperatorPolicy(true)
            privacyAffirmDialog.setUseAppResources(true)
            PrivacyAffirmDialog.setUseAppResources(true)
            privacyAffirmDialog.show(supportFragmentManager, "")
        } else {
            // Same pattern as above: reset the class-level flags, then set the instance and the
            // class together.
            OtherLoginSheet.setNeedFinishActivity(false)
            OtherLoginSheet.setHidePhoneLogin(false)
            OtherLoginSheet.setHideWechatLogin(false)
            OtherLoginSheet.setUseSdkResources(false)
            OtherLoginSheet.setForceLoginPage(false)
            val otherLoginSheet = OtherLoginSheet()
            otherLoginSheet.setForceFullScreen(isLand)
            otherLoginSheet.setFinishOnDismiss(true)
            OtherLoginSheet.setNeedFinishActivity(true)
            otherLoginSheet.setForceLoginPage(true)
            OtherLoginSheet.setForceLoginPage(true)
            otherLoginSheet.setUseSdkResources(true)
            OtherLoginSheet.setUseSdkResources(true)
            // Every result goes to ResultDispatcher first, then to the default handling in super.
            otherLoginSheet.setOnDismissCallback(OtherLoginDismissCallback())
            otherLoginSheet.show(supportFragmentManager, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ResultDispatcher.dispatch(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    object Launcher {
        fun start(activity: Activity, method: String?) {
            // Launcher sets only extra_method, so extra_other_phone_login stays false.
            val intent = Intent(activity, AccountHostActivity::class.java).apply {
                putExtra("extra_method", method)
            }
            activity.startActivity(intent)
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
