/*
 * Checks the mainland third-party login page when WeChat is absent. Its main button reads as
 * e-mail login and does nothing but show a hint until the policy checkbox is checked; after that
 * it opens InputEmailActivity. The page finishes once a LoginSuccessEvent is posted on
 * LiveEventBus, the way the e-mail pages end a login.
 */
package com.melvovan.drararix.module.logincn.ui

import android.os.Looper
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.login.event.LoginSuccessEvent
import com.melvovan.drararix.module.login.ui.InputEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdLoginActivityTest {

    @Test
    fun withoutWechatTheButtonLogsInByEmailOnceThePolicyIsAgreed() {
        val page = Robolectric.buildActivity(ThirdLoginActivity::class.java).setup().get()
        // With no WeChat present, the button's text is expected to be the e-mail login string
        // rather than a WeChat one.
        assertEquals(page.getString(BaseR.string.key_email_login), page.binding.loginTv.text.toString())

        // the policy not agreed: a hint shows and nothing opens
        page.binding.loginTv.performClick()
        assertEquals(View.VISIBLE, page.binding.toastLl.visibility)
        // nextStartedActivity being null shows the click started nothing at all.
        assertNull(shadowOf(page).nextStartedActivity)

        // Checking the box directly stands for the user agreeing; the next click must then get
        // past the policy gate.
        page.binding.policyIv.isChecked = true
        page.binding.loginTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InputEmailActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)

        // the e-mail pages' login closes this page
        LiveEventBus.get(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java).post(LoginSuccessEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing shows the page called finish in reaction to the event.
        assertTrue(page.isFinishing)
    }
}
