/*
 * Robolectric tests of the account login page and the login sheet against the local server. The
 * first test registers an account, then taps login three times: with no password, with a wrong one
 * and with the right one. It checks that only the last tap finishes the activity and that the
 * wrong one leaves an error state. Between taps, nextTap moves time past the repeated-tap window,
 * and waitFor polls while idling the main looper. The other tests cover the mainland password
 * page's hint and the terms flag that a new login sheet reads. Each restores the process-wide
 * state it changed.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Looper
import account.binding.AccountFlowHelper
import account.login.BaseInitializer
import account.login.OtherLoginSheet
import account.login.LoginFragment2
import account.login.PasswordLoginFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.account.AccountHolder
import app.account.AccountLoginViewModel
import com.pelnemex.account.base.R
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.api.domain.Distribution
import com.pelnemex.common.business.cache.CommonCache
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
import org.robolectric.Shadows.shadowOf
import user.model.BaseUserInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountLoginActivityTest {

    @Test
    fun passwordLoginWithoutPasswordStays_withWrongOneIsRefused_withRightOneLogsInAndCloses() {
        LocalServer.start()
        // the account the register page makes from an e-mail and a password
        val registered = MutableLiveData<BaseUserInfo?>()
        // signUp posts the user to registered when the server answers; waitFor polls until it
        // does.
        AccountHolder.signupApi.signUp("user@example.com", "secret123", null, registered, MutableLiveData())
        waitFor { registered.value != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java)
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java, intent).setup().get()
        // the account screens that open this page (phone home, center, reset password) run this in their onCreate
        BaseInitializer.initialize(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The page is looked up only after idling, because fragment transactions commit on the
        // main looper.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PasswordLoginFragment>().single()
        page.viewBinding.etAccount.setText("user@example.com")
        page.viewBinding.tvLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap with an empty password leaves the page open.
        assertFalse(activity.isFinishing)

        // The view model scoped to the page fragment exposes the login outcome as stateLiveData.
        val state = ViewModelProvider(page)[AccountLoginViewModel::class.java].stateLiveData
        nextTap()
        page.viewBinding.etPassword.setText("secret124")
        page.viewBinding.tvLogin.performClick()
        waitFor { state.value is State.Error }
        // The error message is the text the local server returns for a wrong password.
        assertEquals("wrong password", (state.value as State.Error).errorMessage)
        assertFalse(activity.isFinishing)

        nextTap()
        page.viewBinding.etPassword.setText("secret123")
        page.viewBinding.tvLogin.performClick()
        // The activity finishes only after a successful login, so this wait ends on success or
        // after the ten-second limit.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onTheMainlandThePasswordPageOpensWhereNoInputMethodIsTheDefault() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        CommonCache.saveDistributionType(app, Distribution.DistributionType.MAINLAND)
        AppConfig.distribution().loadDistributionInfo(app)
        try {
            // this host, like a device whose default input method setting is unset, names no keyboard
            val intent = Intent(app, AccountLoginActivity::class.java)
            val activity = Robolectric.buildActivity(AccountLoginActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // On the mainland, the page is found by the tag "PwdCNFragment" and cast to
            // LoginFragment2; the cast fails if another fragment holds the tag.
            val page = activity.supportFragmentManager.findFragmentByTag("PwdCNFragment") as LoginFragment2
            assertEquals(app.getString(R.string.account_phone_email), page.viewBinding.etAccount.hint.toString())
        } finally {
            // the distribution is process-wide: the other test runs outside the mainland
            Distribution::class.java.getDeclaredField("distributionType").apply { isAccessible = true }
                .set(AppConfig.distribution(), null)
        }
    }

    @Test
    fun theTermsTickedInTheLoginSheetStayTickedWhenItOpensAgain() {
        // The flags are cleared first, so values left by another test do not change the sheet's
        // starting state.
        AccountFlowHelper.forceHome = false
        AccountFlowHelper.isBusy = false
        try {
            // the account host's login sheet, its terms box unticked, then ticked by the user
            val host = Robolectric.buildActivity(AccountHostActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = host.supportFragmentManager.fragments.filterIsInstance<OtherLoginSheet>().single()
            // With forceHome false, the terms box starts unticked.
            assertFalse(sheet.viewBinding.ivCheckBox.isSelected)
            sheet.viewBinding.llAgreePolicy.performClick()
            // Ticking the box sets forceHome, the process-wide flag that a newly created sheet
            // reads.
            assertTrue(AccountFlowHelper.forceHome)

            // A new sheet instance shows that the ticked state comes from the flag, not from the
            // first sheet's view.
            val again = OtherLoginSheet()
            again.show(host.supportFragmentManager, "again")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(again.viewBinding.ivCheckBox.isSelected)
        } finally {
            // the flags are process-wide
            AccountFlowHelper.forceHome = false
            AccountFlowHelper.isBusy = false
        }
    }

    // a second tap within a second counts as a repeated tap (ZipUtil.isRepeatedTap)
    private fun nextTap() {
        // Sleeps 1100 ms of real time, then advances the paused main looper by two seconds, so the
        // next tap falls outside the one-second window on either clock and posted work runs.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Polls every 50 ms, idling the main looper so posted LiveData values arrive, for at most
     * 10,000 ms. On timeout it returns quietly, and the caller's next assertion reports the
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
