/*
 * Acts as a bare host for account dialogs. The extra_method string chooses a privacy confirmation
 * dialog, a privacy dialog for phone binding, or, for any other value including null, the
 * alternative login sheet. Before each dialog is built, its static flags are reset to false, and
 * each setting made on the instance is then mirrored into the matching static field. When
 * other-phone login is requested and AccountFlowHelper.forceHome is set, the activity opens
 * AccountLoginActivity and finishes without showing a dialog. Activity results go to
 * AuthResultDispatcher before the default handling.
 */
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
import util.AuthResultDispatcher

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
        // Redirect case: it opens AccountLoginActivity with empty strings and false, then returns,
        // so no dialog is created.
        if (otherPhoneLogin && AccountFlowHelper.forceHome) {
            AccountLoginActivity.start(this, "", "", false)
            finish()
            return
        }
        // Landscape makes the privacy dialog use forceDialog and the login sheet use full screen.
        val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (method == "extra_privacy_affirm") {//隐私弹窗
            PrivacyAffirmDialog.sFinishOnDismiss = false
            PrivacyAffirmDialog.sHasOperatorInfo = false
            PrivacyAffirmDialog.sShowOperatorPolicy = false
            PrivacyAffirmDialog.sUseAppResources = false
            val privacyAffirmDialog = PrivacyAffirmDialog()
            privacyAffirmDialog.forceDialog = isLand
            privacyAffirmDialog.finishOnDismiss = true
            PrivacyAffirmDialog.sFinishOnDismiss = true
            // Operator info and policy are the inverse of otherPhoneLogin. For example, a launch
            // without the extra turns both on.
            privacyAffirmDialog.hasOperatorInfo = !otherPhoneLogin
            PrivacyAffirmDialog.sHasOperatorInfo = !otherPhoneLogin
            privacyAffirmDialog.showOperatorPolicy = !otherPhoneLogin
            PrivacyAffirmDialog.sShowOperatorPolicy = !otherPhoneLogin
            privacyAffirmDialog.useAppResources = true
            PrivacyAffirmDialog.sUseAppResources = true
            // Dismissing this dialog finishes the host, so no empty activity is left behind.
            privacyAffirmDialog.onDismissCallback = { finish() }
            privacyAffirmDialog.show(supportFragmentManager, "")
        } else if (method == "extra_method_privacy_affirm_binding") {//隐私弹窗绑定手机
            PrivacyAffirmDialog.sFinishOnDismiss = false
            PrivacyAffirmDialog.sHasOperatorInfo = false
            PrivacyAffirmDialog.sShowOperatorPolicy = false
            PrivacyAffirmDialog.sUseAppResources = false
            val privacyAffirmDialog = PrivacyAffirmDialog()
            privacyAffirmDialog.forceDialog = isLand
            privacyAffirmDialog.finishOnDismiss = true
            PrivacyAffirmDialog.sFinishOnDismiss = true
            // The binding variant turns on operator info and policy whatever the value of
            // otherPhoneLogin.
            privacyAffirmDialog.hasOperatorInfo = true
            PrivacyAffirmDialog.sHasOperatorInfo = true
            privacyAffirmDialog.showOperatorPolicy = true
            PrivacyAffirmDialog.sShowOperatorPolicy = true
            privacyAffirmDialog.useAppResources = true
            PrivacyAffirmDialog.sUseAppResources = true
            privacyAffirmDialog.show(supportFragmentManager, "")
        } else {
            // These static sheet flags are reset and then set again below, in the same pattern as
            // the dialog flags.
            OtherLoginSheet.sNeedFinishActivity = false
            OtherLoginSheet.sHidePhoneLogin = false
            OtherLoginSheet.sHideWechatLogin = false
            OtherLoginSheet.sUseSdkResources = false
            OtherLoginSheet.sForceLoginPage = false
            val otherLoginSheet = OtherLoginSheet()
            otherLoginSheet.useFullScreen = isLand
            otherLoginSheet.finishOnDismiss = true
            OtherLoginSheet.sNeedFinishActivity = true
            otherLoginSheet.forceLoginPage = true
            OtherLoginSheet.sForceLoginPage = true
            otherLoginSheet.useSdkResources = true
            OtherLoginSheet.sUseSdkResources = true
            otherLoginSheet.onDismissCallback = OtherLoginDismissCallback()
            otherLoginSheet.show(supportFragmentManager, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The dispatcher sees every result before the superclass passes it on to fragments.
        AuthResultDispatcher.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    object Launcher {
        /**
         * Only extra_method is set, so the host reads extra_other_phone_login as false and never
         * takes the forceHome redirect.
         */
        fun start(activity: Activity, method: String?) {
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
