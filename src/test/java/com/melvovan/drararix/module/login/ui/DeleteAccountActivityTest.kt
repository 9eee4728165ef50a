/*
 * Runs account deletion end to end against LocalServer. An account is made through the sign-up
 * page, then the deletion screen is reached from the account screen's link. The flow goes on
 * through the read-notice toggle, the confirm dialog and the password dialog. A wrong password
 * must show the dialog's error. The right one closes the screen and replaces the user with a new
 * anonymous one. Each step waits with idleUntil on the condition the next lines read.
 */
package com.melvovan.drararix.module.login.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.account.AccountHolder
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.ui.setting.AccountInfoActivity
import com.zhy.http.okhttp.model.State
import localserver.LocalServer
import login.dialog.ConfirmUnregisterDialog
import login.dialog.InputPasswordDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.ServiceLocator
import user.model.BaseUserInfo

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    @Test
    fun accountScreenOpensIt_wrongPasswordIsRefused_deletedAccountIsRefused() {
        LocalServer.start()
        // The login service is looked up before the sign-up, so it is in place to take the login
        // result.
        ServiceLocator.get(LoginService::class.java)
        val email = "leaving@example.com"
        val signUp = Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity::class.java)
            .putExtra("key_email", email).putExtra("key_is_login", false)
        // key_is_login false makes this page sign up rather than log in.
        val page = Robolectric.buildActivity(EmailLoginActivity::class.java, signUp).setup().get()
        page.binding.loginEdit.binding.inputEdit.setText("secret123")
        page.binding.progressBtn.clickListener?.onAction()
        // The user id is read only after the signed-up user's email shows, so it belongs to the
        // account being deleted.
        idleUntil { UserManager.getInstance().userInfo?.user?.email == email }
        val userId = UserManager.getInstance().userId

        // the account screen's link goes through the login route group
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        account.binding.unregisterTv.performClick()
        // The screen is not launched by the click. The test reads the recorded intent and builds
        // the next activity from it, so extras set by the account screen carry over.
        val started = shadowOf(account).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, started).setup().get()
        activity.binding.readLayout.performClick()
        // The confirm button is expected enabled only after the read layout is tapped.
        assertTrue(activity.binding.confirmBtn.isEnabled)
        activity.binding.confirmBtn.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ConfirmUnregisterDialog } }
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmUnregisterDialog>().single()
            .binding.confirmBtn.performClick()
        // the passport asks for the password of an account that has one
        idleUntil { activity.supportFragmentManager.fragments.any { it is InputPasswordDialog } }
        val password = activity.supportFragmentManager.fragments.filterIsInstance<InputPasswordDialog>().single()
        // This password differs from the sign-up one by its last character.
        password.binding.passwordEdit.setText("secret124")
        password.binding.confirmBtn.performClick()
        idleUntil { password.binding.passwordErrorTv.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, password.binding.passwordErrorTv.visibility)

        password.binding.passwordEdit.setText("secret123")
        password.binding.confirmBtn.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // the deleted user's info is dropped and a new anonymous user is asked for
        idleUntil { UserManager.getInstance().userId != userId }
        assertNotEquals(userId, UserManager.getInstance().userId)

        val state = MutableLiveData<State?>()
        AccountHolder.loginApi.loginByEmail(email, null, "secret123", MutableLiveData<BaseUserInfo?>(), state)
        idleUntil { state.value is State.Error }
        // A new login with the old password must now fail with this status from the server.
        assertEquals(11000, (state.value as State.Error).status)
    }
}
