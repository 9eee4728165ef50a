package com.melvovan.drararix.module.login

import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import config.AccountConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import web.PolicyTextHelper

@RunWith(RobolectricTestRunner::class)
class LoginApplicationLikeTest {

    @Test
    fun theStartMakesTheAccountSettingsForOutsideTheMainland() {
        // the app's start ran the login module: this host is outside the mainland (no distribution is loaded)
        assertTrue(AppContextHolder.instance.isOverseas)
        assertEquals("https://imagetool.example/app-terms?isapp=1", PolicyTextHelper.termsUrl)
        assertEquals("https://imagetool.example/app-privacy?isapp=1", PolicyTextHelper.privacyUrl)
        assertEquals(R.drawable.account_icon_logo_en, AccountConstants.logoResId())
        assertEquals(R.string.key_account_slogan, AccountConstants.sloganResId)
    }
}
