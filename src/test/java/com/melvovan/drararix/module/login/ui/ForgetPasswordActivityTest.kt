/*
 * Checks the password reset against LocalServer. An account is registered through signupApi, then
 * the reset screen is driven with a wrong code and then the right one. The test computes the right
 * code itself, the same way the server does. Afterwards the old password must be refused and the
 * new one must log in. Each step waits with idleUntil on the value the next asserts read.
 */
package com.melvovan.drararix.module.login.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.account.AccountHolder
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.zhy.http.okhttp.model.State
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.ServiceLocator
import user.model.BaseUserInfo

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {

    @Test
    fun wrongCodeIsRefused_theSentCodeSetsTheNewPassword_whichLogsIn() {
        LocalServer.start()
        ServiceLocator.get(LoginService::class.java)
        val email = "reset@example.com"
        val registered = MutableLiveData<BaseUserInfo?>()
        AccountHolder.signupApi.signUp(email, "secret123", null, registered, MutableLiveData())
        // The reset screen is opened only once sign-up has returned a user, so the account exists.
        idleUntil { registered.value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity::class.java)
            .putExtra("key_email", email)
        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java, intent).setup().get()
        // the code field's send button asks the passport to mail a code for the reset
        activity.binding.codeEdit.binding.getCodeTv.performClick()
        activity.binding.passwordEdit.binding.inputEdit.setText("newpass1")
        activity.binding.codeEdit.binding.inputEdit.setText("wrong")
        activity.binding.progressBtn.clickListener?.onAction()
        // A wrong code puts the code field, not the password field, in its error state.
        idleUntil { activity.binding.codeEdit.isError }
        assertTrue(activity.binding.codeEdit.isError)
        assertFalse(activity.isFinishing)

        // the local server's code for an account and scene: four digits computed from both (printed, as no mail is here)
        val code = String.format("%04d", Math.floorMod("$email/resetpwd".hashCode(), 10000))
        activity.binding.codeEdit.binding.inputEdit.setText(code)
        activity.binding.progressBtn.clickListener?.onAction()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // A successful reset also logs the user in.
        idleUntil { UserManager.getInstance().userInfo?.user?.email == email }
        assertEquals(email, UserManager.getInstance().userInfo?.user?.email)

        val state = MutableLiveData<State?>()
        val user = MutableLiveData<BaseUserInfo?>()
        AccountHolder.loginApi.loginByEmail(email, null, "secret123", user, state)
        idleUntil { state.value is State.Error }
        // The old password is refused with this status from the server.
        assertEquals(-205, (state.value as State.Error).status)
        AccountHolder.loginApi.loginByEmail(email, null, "newpass1", user, state)
        // The same user LiveData is reused; only the login with the new password fills it.
        idleUntil { user.value != null }
        assertEquals(email, user.value?.email)
    }
}
