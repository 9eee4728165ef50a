/*
 * Clicks the hidden settings screen's account, environment and payment switches, then checks the
 * global flags and the payment channel message they set.
 */
package com.pelnemex.common.business.utils.shell

import android.os.Bundle
import android.os.Looper
import android.widget.CheckBox
import app.util.RegionFlags
import appcontext.AppContextHolder
import com.pelnemex.common.business.R
import com.pelnemex.common.event.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EggShellActivityTest {

    @Test
    fun switchesSetTheAccountRegionTheTestEnvironmentAndThePaymentSandbox() {
        // the account switches' observer is the one that the app's start (LoginApplicationLike) registers
        val payment = mutableListOf<Bundle>()
        // The observer is on the PaymentShellEgg channel, so every Bundle the payment switches
        // post is recorded in order.
        LiveEventBus.get().with("PaymentShellEgg", Bundle::class.java).myObserveForever { payment.add(it) }
        val shell = Robolectric.buildActivity(EggShellActivity::class.java).setup().get()

        shell.findViewById<CheckBox>(R.id.cb_account_test_model).performClick()
        // The test-model switch is turned on before the region switch.
        shell.findViewById<CheckBox>(R.id.cb_account_cn).performClick()
        // Idling lets the posted switch events reach their observers before the flags are read.
        shadowOf(Looper.getMainLooper()).idle()
        // the account screens now take the region from here: outside the mainland
        assertTrue(RegionFlags.isEggControl)
        // With egg control on, isCn is expected false.
        assertFalse(RegionFlags.isCn)

        shell.findViewById<CheckBox>(R.id.cb_test_env).performClick()
        shell.findViewById<CheckBox>(R.id.cb_payment_sandbox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The test-environment switch is expected to set both the shell's debug flag and the app
        // context's.
        assertTrue(ShellEggConfig.isDebugModel)
        assertTrue(AppContextHolder.EnvFlags.instance.debug)
        // Only the last Bundle counts, and it must carry both isTest and isSandBox as true.
        assertEquals(listOf(true, true), payment.last().let { listOf(it.getBoolean("isTest"), it.getBoolean("isSandBox")) })
    }
}
