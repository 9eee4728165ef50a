/*
 * Robolectric tests of the account center, the binder page and the bind result dialog. The first
 * test sets the distribution to mainland and puts a user with an id and token in LoginStore. It
 * then clicks the account row and checks that the started intent carries the id, the token and the
 * bind scene. The second test checks that the binder page's root fits system windows, and the
 * third that the dialog shows the title set before show. After each test, the process-wide
 * distribution field is set back to null by reflection.
 */
package com.dratalor.accountui.ui.activity

import account.ui.BindResultDialog
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.datastore.LoginStore
import app.user.api.CaptchaApi
import com.dratalor.account.main.R
import com.google.gson.Gson
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.api.domain.Distribution
import com.pelnemex.common.business.cache.CommonCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.model.BaseUserInfo

@RunWith(RobolectricTestRunner::class)
class AccountCenterActivityTest {

    /**
     * Runs after every test, so the distribution is reset even when a test fails midway or never
     * set it.
     */
    @After
    fun leaveTheMainland() {
        // the distribution is process-wide: later tests run outside the mainland again
        Distribution::class.java.getDeclaredField("distributionType").apply { isAccessible = true }
            .set(AppConfig.distribution(), null)
    }

    @Test
    fun onTheMainlandAnAccountWithoutPhoneIsBoundOnTheBinderPage() {
        val app = RuntimeEnvironment.getApplication()
        CommonCache.saveDistributionType(app, Distribution.DistributionType.MAINLAND)
        AppConfig.distribution().loadDistributionInfo(app)
        // Gson fills BaseUserInfo with user_id u7 and api_token t7, the values the binder intent
        // must carry.
        LoginStore.loginStore.value =
            Gson().fromJson("{\"user_id\":\"u7\",\"api_token\":\"t7\"}", BaseUserInfo::class.java)
        val center = Robolectric.buildActivity(AccountCenterActivity::class.java).setup().get()

        // no phone bound: the account row starts the bind; without the one-key SDK the binder page opens
        center.findViewById<android.view.View>(R.id.rl_account).performClick()
        // Idling runs the work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binder = shadowOf(center).nextStartedActivity
        assertEquals(AccountBinderActivity::class.java.name, binder.component?.className)
        // Pairing the two extras checks both in one assertion.
        assertEquals("u7" to "t7", binder.getStringExtra("extra_user_id") to binder.getStringExtra("extra_token"))
        assertEquals(CaptchaApi.CaptchaScene.SCENE_BIND, binder.getSerializableExtra("extra_scene"))
    }

    @Test
    fun theBinderPageAsksItsContentToFitTheSystemWindows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountBinderActivity::class.java)
            .putExtra("extra_user_id", "u7").putExtra("extra_token", "t7")
        val binder = Robolectric.buildActivity(AccountBinderActivity::class.java, intent).setup().get()
        // the binder page's isFitSystem is true: its layout's root takes fitsSystemWindows
        assertTrue(binder.viewBinding.root.fitsSystemWindows)
    }

    @Test
    fun aBindResultDialogShowsTheTitleItsCallerSets() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // titleText is set before show, so the view created while the dialog is shown can read it.
        val dialog = BindResultDialog()
        dialog.titleText = "Bound elsewhere"
        dialog.show(host.supportFragmentManager, "")
        // show commits the fragment asynchronously; idling the main looper creates the dialog's
        // view before viewBinding is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bound elsewhere", dialog.viewBinding.tvTitle.text.toString())
    }
}
