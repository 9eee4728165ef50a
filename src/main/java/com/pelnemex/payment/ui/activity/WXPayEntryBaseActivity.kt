/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass each intent to the IWXAPI, which
 * calls onReq or onResp on this handler. onResp forwards only pay responses to
 * PaymentManager.listener and picks success, order query, cancel or failure from errCode and the
 * shared orderId.
 */
package com.pelnemex.payment.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.pelnemex.common.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import payment.PayChannel
import payment.PaymentManager

import app.billing2.BillingErrorJson
import app.payment.logic.TransactionCheckLogic

import kotlin.jvm.internal.Ref

open class WXPayEntryBaseActivity : Activity(), IWXAPIEventHandler {
	private val tag = "WXPayEntryBaseActivity"

	private var api: IWXAPI? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Logger.d(tag, "onCreate")
		api = WXAPIFactory.createWXAPI(this, null)
		api?.handleIntent(intent, this)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Replaces the stored intent so that later getIntent calls see the newest WeChat result
		// instead of the launch intent.
		setIntent(intent)
		api?.handleIntent(intent, this)
	}

	override fun onReq(req: BaseReq) {
		Logger.d(tag, "onReq req = $req")
	}

	override fun onResp(resp: BaseResp) {
		Logger.d(tag, "onResp, errCode = " + resp.errCode + ", type = " + resp.type)

		// 微信支付结果
		if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Nothing is reported when no payment listener is set.
			PaymentManager.listener?.run {
				when (resp.errCode) {
					BaseResp.ErrCode.ERR_OK -> {
						// An empty orderId reports success at once with an empty id; otherwise the
						// result is left to TransactionCheckLogic.queryOrder.
						if (orderId.isEmpty()) {
							onPaySuccess(PayChannel.WX, "")
						} else {
							// 校验订单结果
							TransactionCheckLogic.queryOrder(orderId, PayChannel.WX, this, Ref.BooleanRef(), null)
						}
					}
					BaseResp.ErrCode.ERR_USER_CANCEL -> {
						onPayCancel(PayChannel.WX)
					}
					else -> {
						// Any other errCode, for example -1, becomes failure JSON that carries the
						// code as text along with the SDK's errStr.
						val e = BillingErrorJson.buildErrorJson(
							"sdk paying error.", resp.errCode.toString(), resp.errStr
						)
						onPayFailed(PayChannel.WX, e)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Static, so every instance shares it; it is read only when a response arrives.
		 */
		var orderId = ""
	}
}
