/*
 * Hosts a PayPal checkout page in a WebView, loading the title and URL passed in the launching
 * Intent, and turns the page's final redirect into calls on the shared PayPal callback. The inner
 * WebViewClient checks each navigation. When a URL holds the redirect path, it reads the status
 * and transaction id from the query and then either starts a background verification or reports a
 * cancel or an error and closes. Leaving by the back key or the title-bar back button reports a
 * cancel unless a redirect was already handled. SSL errors open a dialog whose buttons and back
 * key are wired to the three Ssl listener classes.
 */
package com.pelnemex.payment.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.widget.FixedWebView;
import com.pelnemex.payment.R;

import app.pay.PaymentCallbacks;

import org.json.JSONObject;

import widget.TitleBarHolder;

import task.PayPalVerifyTask;

/**
 * PayPalH5Activity.java
 * 用于执行paypal支付的WebViewActivity
 */
public class PayPalH5Activity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public TitleBarHolder titleBar;
    public FixedWebView webView;
    /**
     * Set to this same instance in onCreate and used as the Context for the SSL alert dialog.
     */
    public PayPalH5Activity activity;
    public ProgressBar progressBar;
    public String payPalLogTag = "PayPalActivity";

    public String title;
    public String token;
    public String url;
    /**
     * Starts true, and the redirect handler clears it; while true, leaving the page reports
     * onCancel, so a handled redirect is never followed by a second, cancel, result.
     */
    public boolean cancelOnExit = true;

    /**
     * The isFinishing guard lets the redirect, back-key and title-bar paths all call this while
     * finish is requested only once.
     */
    public final void finishWithAnimation() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // With no registered PayPal callback nothing is reported and the page simply closes.
        if (cancelOnExit) {
            PaymentCallbacks.PayCallback payCallback = PaymentCallbacks.PaymentCallbackHolder.INSTANCE.payPalCallback;
            if (payCallback != null) {
                payCallback.onCancel();
            }
        }
        finishWithAnimation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_paypal);

        // Missing extras leave title, token and url null; token is later handed to the
        // verification task.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title_key");
            token = intent.getStringExtra("token_key");
            url = intent.getStringExtra("url_key");
        }

        View titleBarView = findViewById(R.id.rl_title_layout);
        activity = PayPalH5Activity.this;
        titleBar = new TitleBarHolder(titleBarView);
        webView = findViewById(R.id.fwv_webView);
        progressBar = findViewById(R.id.pb_progressBar);
        // The light status bar flag exists from API 23 (M) on and switches the status-bar icons to
        // a dark style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // backClickListener is a field initializer, so it is already assigned when onCreate runs
        // and is never null here.
        titleBar.backView.setOnClickListener(backClickListener);
        titleBar.rightView.setVisibility(View.INVISIBLE);
        titleBar.titleView.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(title);

        // The client is installed before loadUrl so the first navigation already goes through the
        // redirect check.
        webView.setWebViewClient(new PayPalWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Mirrors onBackPressed so the title-bar back button and the system back key report the same
     * result.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (cancelOnExit) {
                PaymentCallbacks.PayCallback payCallback = PaymentCallbacks.PaymentCallbackHolder.INSTANCE.payPalCallback;
                if (payCallback != null) {
                    payCallback.onCancel();
                }
            }

            finishWithAnimation();
        }
    };

    public final class PayPalWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null hit-test result makes the method return false, so the URL loads normally even
            // if it is the redirect.
            WebView.HitTestResult r = view.getHitTestResult();
            Logger.d(payPalLogTag, "shouldOverrideUrlLoading url=" + url);
            if (!TextUtils.isEmpty(url) && r != null) {
                Logger.d(payPalLogTag, "shouldOverrideUrlLoading: type=" + r.getType() + ",extra=" + r.getExtra());
                TextUtils.isEmpty(r.getExtra());
                // Example: ".../providers/paypal/android/redirect?status=1&transaction_id=T9"
                // gives stateCode "1" and tradeNo "T9", and verification runs with the token from
                // the launching Intent.
                if (url.contains("/providers/paypal/android/redirect?")) {
                    // Cleared before any callback so a later back press cannot add a cancel to the
                    // result reported here.
                    cancelOnExit = false;
                    String lastToken = token;
                    boolean finish = true;

                    PaymentCallbacks.PayCallback payCallback = PaymentCallbacks.PaymentCallbackHolder.INSTANCE.payPalCallback;
                    // Without a callback the redirect is still consumed and the page closes
                    // through the finish check below.
                    if (payCallback != null) {
                        Uri data = Uri.parse(url);
                        String tradeNo = data.getQueryParameter("transaction_id");
                        String serverToken = data.getQueryParameter("token");
                        String stateCode = data.getQueryParameter("status");
                        if ("1".equals(stateCode)) {
                            // 执行PAYPAL的SDK异步查询任务，由任务自行结束页面
                            Runnable task = new PayPalVerifyTask(PayPalH5Activity.this, lastToken, tradeNo, payCallback);
                            // Runs on the single pool keyed by the log tag; clearing finish keeps
                            // both finish checks from closing the page here.
                            ThreadManager.getSinglePool(payPalLogTag).execute(task);
                            finish = false;
                        } else {
                            // "0" means cancel; "-1" and any other value, including a null from a
                            // missing status, become onError. org.json's put with a null value
                            // removes the key, so a missing status yields JSON without "code".
                            if ("0".equals(stateCode)) {
                                // 用户主动取消付款
                                payCallback.onCancel();
                            } else if ("-1".equals(stateCode)) {
                                // Error payload is a JSON string such as
                                // {"code":"-1","message":"","error":"sdk paying error."}.
                                JSONObject errorJson = new JSONObject();
                                try {
                                    errorJson.put("code", stateCode);
                                    errorJson.put("message", "");
                                    errorJson.put("error", "sdk paying error.");
                                } catch (Exception e) {
                                }
                                payCallback.onError(tradeNo, errorJson.toString());
                            } else {
                                // 其它错误
                                JSONObject errorJson = new JSONObject();
                                try {
                                    errorJson.put("code", stateCode);
                                    errorJson.put("message", "");
                                    errorJson.put("error", "sdk paying error.");
                                } catch (Exception e) {
                                }
                                payCallback.onError(tradeNo, errorJson.toString());
                            }
                            // finish is always true on this branch because only status "1" clears
                            // it.
                            if (finish) {
                                finishWithAnimation();
                            }
                            // Returning true stops the WebView from loading the redirect URL
                            // itself.
                            return true;
                        }
                    }

                    if (finish) {
                        finishWithAnimation();
                    }
                    return true;
                }
            }

            // False lets the WebView load any other URL as usual.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown at the start of every page load and hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Continue calls proceed on the handler; Cancel and a released back key call cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.payment_ssl_alert);
            builder.setPositiveButton(R.string.payment_continue, new SslProceedListener(handler));
            builder.setNegativeButton(R.string.payment_cancel, new SslCancelListener(handler));
            builder.setOnKeyListener(new SslKeyListener(handler));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

}
