package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Looper
import account.login.BaseInitializer
import account.login.PasswordLoginFragment
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountLoginActivityTest {

    @Test
    fun passwordLoginWithoutPasswordStays_withPasswordLogsInAndCloses() {
        LocalServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity::class.java)
        val activity = Robolectric.buildActivity(AccountLoginActivity::class.java, intent).setup().get()
        // the account screens that open this page (phone home, center, reset password) run this in their onCreate
        BaseInitializer.initialize(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PasswordLoginFragment>().single()
        page.viewBinding.etAccount.setText("user@example.com")
        page.viewBinding.tvLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // a second tap within a second counts as a repeated tap (ZipUtil.isRepeatedTap)
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        page.viewBinding.etPassword.setText("secret123")
        page.viewBinding.tvLogin.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }
}
