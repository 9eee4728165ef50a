/*
 * Checks what the app's start leaves set up by the login module, then how a third-party cancel
 * event reaches LiveEventBus observers. The first asserts read only state made at start: the
 * overseas flag, the policy page URLs, and the logo and slogan resources. Then the login service
 * is fetched through the router, and the main looper is idled so its setup runs. After that, one
 * posted cancel event must produce exactly one ThirdLoginEvent.
 */
package com.melvovan.drararix.module.login

import android.os.Looper
import app.event.AppEvent
import app.event.EventBusHolder
import appcontext.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.login.export.provider.LoginService
import config.AccountConstants
import login.ThirdLoginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import web.PolicyTextHelper

@RunWith(RobolectricTestRunner::class)
class LoginApplicationLikeTest {

    @Test
    fun theStartMakesTheAccountSettingsAndHandlesEachLoginResultOnce() {
        // the app's start ran the login module: this host is outside the mainland (no distribution is loaded)
        assertTrue(AppContextHolder.instance.isOverseas)
        assertEquals("https://imagetool.example/app-terms?isapp=1", PolicyTextHelper.termsUrl)
        assertEquals("https://imagetool.example/app-privacy?isapp=1", PolicyTextHelper.privacyUrl)
        assertEquals(R.drawable.account_icon_logo_en, AccountConstants.logoResId())
        assertEquals(R.string.key_account_slogan, AccountConstants.sloganResId)

        val reported = mutableListOf<ThirdLoginEvent>()
        // observeForever needs no lifecycle owner, so every event posted from here on lands in the
        // list.
        LiveEventBus.get(ThirdLoginEvent::class.java).observeForever { reported.add(it) }
        // the router hands out the login service as the app's screens ask for it
        ARouter.getInstance().navigation(LoginService::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        EventBusHolder.post(AppEvent.AuthCancelEvent("google"))
        // Comparing whole lists checks both the event's content and that it arrived only once.
        assertEquals(listOf(ThirdLoginEvent("google", 0)), reported)
    }
}
