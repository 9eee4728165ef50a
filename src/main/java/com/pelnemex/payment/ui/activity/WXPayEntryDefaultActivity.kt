/*
 * Logs each WeChat response field after the base class has reported it, then closes itself for pay
 * responses only; other response types leave the activity open.
 */
package com.pelnemex.payment.ui.activity

import android.annotation.SuppressLint
import android.util.Log

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 接收微信支付结果的activity
 */
class WXPayEntryDefaultActivity : WXPayEntryBaseActivity() {

	private val logTag = "WXPayEntryDefaultActivity"

	@SuppressLint("LongLogTag")
	override fun onResp(resp: BaseResp) {
		// Runs first, so the listener is notified before logging and finish.
		super.onResp(resp)
		Log.d(logTag, "onPayFinish, errCode = " + resp.errCode)
		Log.d(logTag, "onPayFinish, errStr = " + resp.errStr)
		Log.d(logTag, "onPayFinish, openId = " + resp.openId)
		Log.d(logTag, "onPayFinish, transaction = " + resp.transaction)
		Log.d(logTag, "onPayFinish, type = " + resp.type)


		if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) { //微信支付
			finish()
		}
	}
}
