/*
 * Robolectric test of the guide's last page against the local server. It asks for the user info
 * and waits for the login. It then opens the guide on its fourth page, where it waits for the page
 * to pick the trial product and checks the price text. Finally it taps buy and checks that the
 * billing client's empty product answer leads to a toast and no purchase.
 */
package ui

import android.widget.TextView
import app.billing.ProductManager
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.main.ui.splash.GuideActivity
import com.melvovan.drararix.module.vip.R
import localserver.LocalServer
import onboarding.GuideAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.StartApp

@RunWith(RobolectricTestRunner::class)
class FreeTrialFragmentTest {

    @Test
    fun guidesLastPageOffersTheServersTrialAndStartingItEndsUnpaid() {
        // Started first, since the login wait and the goods wait below depend on what it answers.
        LocalServer.start()
        // the guide's pages play their clips
        StartApp.playVideos()
        UserManager.getInstance().requestUserInfo()
        // The user info request answers asynchronously, so the guide is built only once the login
        // is seen.
        idleUntil { UserManager.getInstance().isLoggedIn() }
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().visible().get()
        // Index 3 is the fourth page, and the same index picks its fragment from the adapter
        // below, so the two must change together.
        guide.binding.viewPager.currentItem = 3
        val page = (guide.binding.viewPager.adapter as GuideAdapter).fragmentList[3] as FreeTrialFragment
        // selectedGoods stays null until the page's goods arrive, so asserting on it earlier would
        // fail.
        idleUntil { page.selectedGoods != null }
        assertEquals("vip-trial-yearly", page.selectedGoods?.goodsId)
        val tag = page.requireView().findViewById<TextView>(R.id.productDescTv)
        assertEquals("3 days free, then US$29.99 a year", tag.text.toString())

        // Google Play (the billing stand-in) sells no product: the trial is not bought
        page.requireView().findViewById<TextView>(R.id.purchaseBtn).performClick()
        // The toast shows only after the product query answers, so the test waits for it before
        // asserting.
        idleUntil { ShadowToast.showedToast("No product information from Google Play") }
        assertTrue(ShadowToast.showedToast("No product information from Google Play"))
        assertFalse(ProductManager.hasPurchased())
    }
}
