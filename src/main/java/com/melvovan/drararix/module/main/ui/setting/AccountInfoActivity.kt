/*
 * Shows the signed-in user's account screen: the UID, an underlined unregister link, and controls
 * for going back, account safety, logging out and copying the UID. initView makes this activity
 * the binding's click listener, so every tap arrives in onClick and is dispatched by view id.
 * Logging out opens a QuitAppDialog, and onQuit clears the login info and closes the screen.
 * LiveEventBus events and fragment attachments are handed to separate observer objects that are
 * given this activity.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAccountBinding
import router.ServiceLocator
import app.providers.ActivityNavigator
import events.AppLiveEvent
import account.AccountEventObserver
import app.observers.AccountInfoAttachListener
import ui.dialog.QuitAppDialog
import listener.QuitDialogListener
import app.user.UserManager
import imageutil.ToastUtils
import app.util.ArouterNavigator

class AccountInfoActivity :
    BaseActivity<BottomSheetDialogAccountBinding>(BottomSheetDialogAccountBinding::inflate),
    View.OnClickListener,
    QuitDialogListener {

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // A null userId leaves the label empty.
        binding.uidTv.text = UserManager.getInstance().userId

        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.unregisterTv.paintFlags = binding.unregisterTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Bound to this activity's lifecycle, so the observer stops receiving events once the
        // activity is destroyed.
        LiveEventBus.get(AppLiveEvent::class.java)
            .observe(this, AccountEventObserver(this))

        supportFragmentManager.addFragmentOnAttachListener(AccountInfoAttachListener(this))
    }

    /**
     * Called back by the quit dialog: the user is logged out (the login info cleared and an anonymous user asked
     * for), then this screen closes through the navigator.
     */
    override fun onQuit() {
        UserManager.getInstance().clearLoginInfo("Log out.", true)
        ActivityNavigator.finishActivity(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.backIv -> {
                ActivityNavigator.finishActivity(this)
            }

            R.id.accountSafetyTv -> {
                // When no LoginService is registered, the call is skipped.
                ServiceLocator.get(LoginService::class.java)?.openAccountCenter(this)
            }

            R.id.quitBtn -> {
                val dialog = QuitAppDialog()
                dialog.show(supportFragmentManager, "")
            }

            R.id.unregisterTv -> {
                // Opened by route path with no extras.
                ArouterNavigator.navigate(this, "/login/DeleteAccountActivity", null)
            }

            R.id.copyTv -> {
                // Copying needs a UID. If the clipboard service is not a ClipboardManager, nothing
                // is copied and no toast is shown.
                UserManager.getInstance().userId?.let { uid ->
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.let {
                        it.setPrimaryClip(ClipData.newPlainText("Copy UID", uid))
                        ToastUtils.showToastWithBackground(
                            applicationContext,
                            getString(BaseR.string.key_copy_success)
                        )
                    }
                }
            }
        }
    }
}
