/*
 * Feeds WXPayEntryDefaultActivity a failed WeChat pay response in the intent form the WeChat SDK
 * reads. It checks that PaymentManager's listener hears one failure for the WX channel and that
 * the screen finishes. The listener records each callback as a string, so the exact list proves
 * that no cancel or success was reported alongside the failure.
 */
package com.pelnemex.payment.ui.activity

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PayChannel
import payment.PaymentEventListener
import payment.PaymentManager

@RunWith(RobolectricTestRunner::class)
class WXPayEntryDefaultActivityTest {

    @Test
    fun aFailedWechatPayResultIsReportedUnpaidAndTheScreenCloses() {
        val told = mutableListOf<String>()
        // The listener is replaced on the shared PaymentManager, so it receives whatever the
        // activity reports.
        PaymentManager.listener = object : PaymentEventListener {
            override fun onStart() {}
            override fun onPayStartFail(payType: PayChannel) {}
            override fun onPayCancel(payType: PayChannel) { told.add("cancel") }
            override fun onPayFailed(payType: PayChannel, error: String?) { told.add("failed $payType") }
            override fun onPaySuccess(payType: PayChannel, transactionId: String?) { told.add("paid") }
        }
        // the pay result as the WeChat app hands it to the app's .wxapi.WXPayEntryActivity
        val extras = Bundle()
        // errCode -1 is neither the WeChat SDK's success code 0 nor its user-cancel code -2, so
        // the response must be read as a failure. toBundle writes the response fields into the
        // extras.
        PayResp().apply { errCode = -1; errStr = "no wallet" }.toBundle(extras)
        val app = RuntimeEnvironment.getApplication()
        // The response extras go in first, then the command fields the SDK checks before it hands
        // the response over.
        val intent = Intent(app, WXPayEntryDefaultActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
            .putExtra("_mmessage_content", "")
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            // the sender's checksum, made by the SDK's own helper as the WeChat app makes it
            .putExtra("_mmessage_checksum", b.a("", 0, "com.tencent.mm"))
        val screen = Robolectric.buildActivity(WXPayEntryDefaultActivity::class.java, intent).setup().get()
        // Exactly one failure, with the channel printing as WX, and no other callback.
        assertEquals(listOf("failed WX"), told)
        // The screen closes itself after handling the response.
        assertTrue(screen.isFinishing)
    }
}
