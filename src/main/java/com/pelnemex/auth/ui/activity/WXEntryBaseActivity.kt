package com.pelnemex.auth.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util.AppHelper
import com.pelnemex.common.logger.Logger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import login.WechatLoginManager

/**
 * The screen the WeChat app returns its sign-in and share results to. A subclass handles a response first through [a];
 * a sign-in result goes to WechatLoginManager (the code, or the error), then the screen closes.
 */
open class WXEntryBaseActivity : Activity(), IWXAPIEventHandler {
    private val tag = "WXEntryBaseActivity"

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppHelper.wechatAppId, false)
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Logger.d(tag, "onReq req = $req")
    }

    override fun onResp(resp: BaseResp) {
        Logger.d(tag, "onResp, errCode = " + resp.errCode + ", type = " + resp.type)
        if (handleResp(resp)) return
        if (resp is SendAuth.Resp) {
            val data = Intent()
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                data.putExtra("extra_code_key", resp.code)
            } else {
                data.putExtra("extra_error_message_key", resp.errStr)
            }
            // A cancelled sign-in is told as a cancelled result, any other answer as a delivered one.
            val delivered = if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) RESULT_CANCELED else RESULT_OK
            WechatLoginManager.instance.onActivityResult(delivered, resp.errCode, data)
        }
        finish()
    }

    /** A subclass's own handling of a response: true when it has handled it. */
    open fun handleResp(baseResp: BaseResp): Boolean = false
}
