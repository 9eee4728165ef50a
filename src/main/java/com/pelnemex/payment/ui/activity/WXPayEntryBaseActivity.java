/*
 * Receives WeChat Pay results: the SDK API object hands each incoming Intent, at creation and on
 * new intents, to this class as the event handler, and onResp maps pay responses to the shared
 * WeChat callback. Success either starts a background verification with the order fields in
 * pendingPayInfo or, when that is null, reports success with no data. Code -2 reports a cancel,
 * and any other code reports an error JSON. pendingPayInfo is static, so it is shared across
 * instances and only read here.
 */
package com.pelnemex.payment.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.PaymentCallbacks;
import app.pay.PayStateHelper;

import google.pay.PayOrderInfo;

import task.WxVerifyTask;

import org.json.JSONObject;

/**
 * WXPayEntryBaseActivity.java
 * 用于执行微信支付结果的基础Activity
 */
public class WXPayEntryBaseActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent relies on it already existing.
     */
    public IWXAPI wxApi;
    public String wxLogTag = "WXPayEntryBaseActivity";

    public static PayOrderInfo.PayOrderData pendingPayInfo;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(wxLogTag, "onCreate");

        String wxAppId = null;
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest Intent rather than the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        Logger.d(wxLogTag, "onReq req = " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(wxLogTag, "onResp, errCode = " + resp.errCode + ", type = " + resp.getType());

        // Responses of any other type are only logged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PaymentCallbacks.PayCallback payCallback = PaymentCallbacks.PaymentCallbackHolder.INSTANCE.weChatPayCallback;
            // With no registered callback even PayStateHelper.clear is skipped.
            if (payCallback == null) {
                return;
            }
            if (resp.errCode == 0) {
                // 支付成功支付回调
                PayStateHelper.clear();
                // Without pending order data, success is reported directly with null and no
                // verification runs.
                if (pendingPayInfo == null) {
                    payCallback.onSuccess(null);
                    return;
                }

                String orderId = pendingPayInfo.orderId;
                String tradeNo = pendingPayInfo.tradeNo;
                String token = pendingPayInfo.token;
                String sign = pendingPayInfo.sign;

                // 执行微信的SDK异步查询任务
                Runnable task = new WxVerifyTask(this, orderId, tradeNo, token, sign);
                // The task receives this activity and the order fields but not payCallback.
                ThreadManager.getSinglePool(wxLogTag).execute(task);
            } else if (resp.errCode == -2) {
                // 支付取消回调
                payCallback.onCancel();
            } else {
                // 其它错误
                String tradeNo = pendingPayInfo == null ? "" : pendingPayInfo.tradeNo;
                // Example: errCode -1 gives code "-1"; a null errStr makes org.json drop the
                // "message" key, and tradeNo is "" when no pending order exists.
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("code", String.valueOf(resp.errCode));
                    errorJson.put("message", resp.errStr);
                    errorJson.put("error", "sdk paying error.");
                } catch (Exception e) {
                }
                payCallback.onError(tradeNo, errorJson.toString());
            }
        }
    }
}
