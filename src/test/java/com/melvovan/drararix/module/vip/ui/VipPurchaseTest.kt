/*
 * Exercises the VIP flow against the local server. The overseas VIP page lists the server's goods
 * with the server-selected one chosen, and a purchase fails because billing offers no product. A
 * new user's VIP record also brings free trials. A last test checks that a continuous-offer page
 * with no goods left selects nothing.
 */
package com.melvovan.drararix.module.vip.ui

import android.content.Intent
import android.widget.TextView
import app.billing.ProductManager
import app.user.FreeTrialManager
import app.user.UserManager
import app.vip.VipManager
import app.vip.ui.VipOverseaAdapter
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.pelnemex.payment.bean.ProductBean
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    @Test
    fun vipPageListsTheServersGoodsAndBuyingOneEndsUnpaid() {
        LocalServer.start()
        // the anonymous user that the app makes once the terms are agreed
        UserManager.getInstance().requestUserInfo()
        // The goods request needs a user, so the test waits for the login to finish.
        idleUntil { UserManager.getInstance().isLoggedIn() }
        val page = Robolectric.buildActivity(OverseaVipActivity::class.java).setup().get()
        val goods = page.binding.productRecycler.adapter as VipOverseaAdapter
        idleUntil { goods.goodsList.isNotEmpty() }
        // The goods appear in the order the server sends them.
        assertEquals(listOf("vip-weekly", "vip-yearly", "vip-lifetime"), goods.goodsList.map { it.goodsId })
        // the goods the server marks as selected is the one bought
        assertEquals("vip-yearly", page.selectedGoods?.goodsId)

        // Google Play (the billing stand-in) sells no product: the purchase fails and nothing is bought
        page.binding.purchaseBtn.performClick()
        // The failure is shown as a toast with a custom view, so the wait is for a toast that has
        // one.
        idleUntil { ShadowToast.getLatestToast()?.view != null }
        // showedToast searches every toast shown so far, while the check below reads only the
        // latest toast's view.
        assertTrue(ShadowToast.showedToast("No product information from Google Play"))
        assertEquals("Payment failed", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // No purchase may be recorded after the failure.
        assertFalse(ProductManager.hasPurchased())
    }

    @Test
    fun aNewUsersVipRecordIsReadAndItsFreeTriesWithIt() {
        LocalServer.start()
        // freeTrialInfo is cleared first, so the wait below can only end once a fresh load has
        // filled it.
        FreeTrialManager.getInstance().freeTrialInfo = null
        UserManager.getInstance().requestUserInfo()
        idleUntil { FreeTrialManager.getInstance().freeTrialInfo != null }
        // A new user is expected to have no quota for 0.
        assertFalse(VipManager.getInstance().hasQuota(0))
        // The record gives 3 free tries.
        assertEquals(3, FreeTrialManager.getInstance().getRemainingCount())
    }

    @Test
    fun aContinuousOfferPageWithNoGoodsLeftSelectsNone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OverseaVipActivity::class.java)
            .putExtra("key_vip_source_page", 900)
        val page = Robolectric.buildActivity(OverseaVipActivity::class.java, intent).setup().get()
        // Both goods lists are cleared after setup, so extractGoodsList has nothing to pick from
        // an empty ProductBean.
        ProductManager.personalGoods.clear()
        ProductManager.extend3Goods.clear()
        assertTrue(page.extractGoodsList(ProductBean()).isEmpty())
        // With nothing extracted, no goods stay selected.
        assertNull(page.selectedGoods)
    }
}
