/*
 * Default WeChat Pay entry activity that lets the base class report the result, logs the response
 * fields, and closes itself after a pay response.
 */
package com.pelnemex.payment.ui.activity;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEntryDefaultActivity extends WXPayEntryBaseActivity {

    public String defaultLogTag = "WXPayEntryDefaultActivity";

    @Override
    public final void onResp(BaseResp resp) {
        super.onResp(resp);
        Log.d(defaultLogTag, "onPayFinish, errCode = " + resp.errCode);
        Log.d(defaultLogTag, "onPayFinish, errStr = " + resp.errStr);
        Log.d(defaultLogTag, "onPayFinish, openId = " + resp.openId);
        Log.d(defaultLogTag, "onPayFinish, transaction = " + resp.transaction);
        Log.d(defaultLogTag, "onPayFinish, type = " + resp.getType());

        // Finishing only for pay responses leaves the activity open after other response types.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
        }
    }
}
