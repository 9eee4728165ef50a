package com.melvovan.drararix.wxapi

import com.pelnemex.auth.ui.activity.WXEntryBaseActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class WXEntryActivity : WXEntryBaseActivity() {
    // Closes on a share response; any other response is left to the base class.
    override fun handleResp(baseResp: BaseResp): Boolean {
        if (baseResp is SendMessageToWX.Resp) {
            // Finishing here keeps this entry screen from staying open after a share result
            // arrives.
            finish()
            return true
        }
        return false
    }
}
