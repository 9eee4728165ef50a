/*
 * Walks the first launch from SplashActivity through the terms dialog, the guide and the user
 * category screen to MainActivity. It then checks main's tabs and several entry points, and
 * finally that a second splash goes straight to main. Each step takes the intent the previous
 * activity started from its shadow and builds the next activity from it, so the screens run in the
 * order a user meets them. Agreeing to the terms is also expected to register LoginServiceImpl
 * with ServiceRouter. A second test recreates the splash and checks that the restored TermsDialog
 * points its agreementListener at the new instance.
 */
package com.melvovan.drararix.module.main.ui.splash

import android.os.Looper
import app.home.adapter.MainFragmentAdapter
import app.photowall.PhotoWallSheet
import app.storage2.MmkvStore
import app.terms.OpenWebPageHandler
import app.terms.TermsDialog
import brabeto.BrabeToFragment
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.melvovan.drararix.module.main.ui.mine.MineActivity
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.login.provider.LoginServiceImpl
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import home.HomeFragment
import home.ProductStudioFragment
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.ServiceRouter
import java.time.Duration
import start.StartApp

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @Test
    fun termsThenGuideThenCategoryThenMain_laterRunsGoStraightToMain() {
        LocalServer.start()
        StartApp.playVideos()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one TermsDialog; a second copy would fail here.
        val terms = splash.supportFragmentManager.fragments.filterIsInstance<TermsDialog>().single()
        assertTrue(terms.dialog!!.isShowing)

        // Disagreeing must neither close the dialog nor leave the splash.
        terms.binding.disagreeTv.performClick()
        assertTrue(terms.dialog!!.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)

        // The link handler is invoked directly with a title and URL, and must open
        // WebViewActivity.
        OpenWebPageHandler(terms)("Terms of Use", "http://127.0.0.1/terms")
        assertEquals(WebViewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        terms.binding.agreeBtn.performClick()
        // The login service is expected to be routed only once the terms are agreed.
        assertTrue(ServiceRouter.getInstance().get(LoginService::class.java) is LoginServiceImpl)
        val toGuide = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        guide.binding.skipTv.performClick()
        val toCategory = shadowOf(guide).nextStartedActivity
        assertEquals(UserCategoryActivity::class.java.name, toCategory.component!!.className)

        val category = Robolectric.buildActivity(UserCategoryActivity::class.java, toCategory).setup().get()
        category.binding.skipTv.performClick()
        val toMain = shadowOf(category).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // Running a second of main-looper time lets delayed posts from setup run before the tabs
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tabs = (main.binding.viewPager.adapter as MainFragmentAdapter).fragments
        // The three tab fragments must come in this order, which puts product studio at index 2.
        assertEquals(listOf(HomeFragment::class, BrabeToFragment::class, ProductStudioFragment::class), tabs.map { it::class })
        main.binding.productStudioTab.performClick()
        // The product studio tab switches the pager to index 2.
        assertEquals(2, main.binding.viewPager.currentItem)

        main.binding.proIv.performClick()
        assertEquals(OverseaVipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.binding.mineIv.performClick()
        val toMine = shadowOf(main).nextStartedActivity
        assertEquals(MineActivity::class.java.name, toMine.component!!.className)
        val mine = Robolectric.buildActivity(MineActivity::class.java, toMine).setup().get()
        mine.binding.aboutTv.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
        mine.binding.educationDiscountTv.performClick()
        assertEquals(StudentBeanCouponActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)

        // A home job past its gate opens the gallery sheet.
        shadowOf(main.application).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        main.startFunction(13)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is PhotoWallSheet })

        // A second splash in the same test sees the state the first run left behind. It starts
        // main at once, and no terms dialog is added.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.supportFragmentManager.fragments.none { it is TermsDialog })
    }

    @Test
    fun termsRestoredAfterRecreateStillReachTheSplash() {
        LocalServer.start()
        StartApp.playVideos()
        MmkvStore.getInstance().mmkv?.encode("key_show_terms", true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the splash and builds a new one, so the dialog is restored by the
        // fragment manager instead of being shown anew.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = controller.get()
        val terms = splash.supportFragmentManager.fragments.filterIsInstance<TermsDialog>().single()
        // assertSame requires the listener to be the recreated splash, not the destroyed one.
        assertSame(splash, terms.agreementListener)
    }
}
