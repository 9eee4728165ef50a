/*
 * Sends a named action event, with optional extra data, to a remote attribution endpoint and
 * reports the outcome through a callback. postEvent runs on a background pool, reads the
 * attribution id held by the FlyerHelper singleton, builds a JSON body, posts it, parses the reply
 * with Gson and passes it to handleResponse. handleResponse merges the reply with the attribution
 * already held in memory, saves it to shared preferences, stores it back on the singleton and then
 * calls FlyerHelper.callbackResult. A missing id, an empty body or a failed request reports null
 * instead.
 */
package com.pelnemex.tracker.myflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelnemex.tracker.bean.AttributionResponse;
import com.google.gson.Gson;

import app.flyer.FlyerClient;
import app.flyer.FlyerHelper;
import app.http.HttpClient;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;

import java.util.Map;

import org.json.JSONObject;

/**
 * 对接 myflyer 服务，用于归因
 */
public class MyFlyerClient {

    private static final String TAG = "MyFlyerClient";

    private static final String BASE_URL = "https://tracker.example/base/flyer";

    public interface AttributionCallback {
    }

    public static void postEvent(ActionEvent action, Map<String, Object> data, AttributionCallback callback) {
        // The work runs on the pool that ThreadManager returns for TAG, so postEvent returns
        // before any request is made, and the callback is invoked on that pool's thread.
        ThreadManager.getSinglePool(TAG).execute(new Runnable() {
            @Override
            public void run() {
                AttributionResponse.DataBean result = FlyerHelper.InstanceHolder.INSTANCE.attribution;
                // The request URL needs the id, so without a valid one nothing is sent.
                if (result == null || !result.isIdValid()) {
                    // Every callback is cast to FlyerClient.Callback, so callers must pass that
                    // type.
                    if (callback != null) {
                        ((FlyerClient.Callback) callback).onResult(null);
                    }
                } else {
                    String attributionId = result.id;
                    String param = null;
                    try {
                        JSONObject object = new JSONObject();
                        // The enum constant's name is the wire value, so purchase with {"sku":"x"}
                        // becomes {"action":"purchase","data":{"sku":"x"}}.
                        object.put("action", action.name());
                        // A null or empty map leaves the "data" key out entirely.
                        if (data != null && data.size() > 0) {
                            JSONObject dataObj = new JSONObject();
                            for (Map.Entry<String, Object> entry : data.entrySet()) {
                                dataObj.put(entry.getKey(), entry.getValue());
                            }
                            object.put("data", dataObj);
                        }
                        param = object.toString();
                    } catch (Exception e) {
                        Logger.d(TAG, "getParamJson fail:" + e.getMessage());
                    }

                    // param is still null here if building the JSON threw.
                    if (TextUtils.isEmpty(param)) {
                        if (callback != null) {
                            ((FlyerClient.Callback) callback).onResult(null);
                        }
                    } else {
                        Logger.d(TAG, "postEvent action: " + param);

                        // The id becomes a path segment; for id "abc" the URL ends in
                        // /attributions/client/abc.
                        String url = BASE_URL + "/attributions/client/" + attributionId;

                        String resultStr = null;
                        try {
                            HttpClient.Request request = HttpClient.Companion.content(url, null, param);
                            // A network failure or an unreadable body throws and goes to the catch
                            // below, where resultStr may still be null.
                            resultStr = request.build().execute().body().string();

                            AttributionResponse response = new Gson().fromJson(resultStr, AttributionResponse.class);
                            Logger.d(TAG, "postEvent response: " + resultStr);

                            // Exceptions thrown inside handleResponse or the callback also end up
                            // in the catch below.
                            handleResponse(response, callback);
                        } catch (Exception e) {
                            Logger.e(e, TAG + " postEvent fail: " + resultStr);

                            if (callback != null) {
                                ((FlyerClient.Callback) callback).onResult(null);
                            }
                        }
                    }
                }
            }
        });
    }

    public static void handleResponse(AttributionResponse response, AttributionCallback callback) {
        // Returning here also skips the caching and the singleton update below.
        if (callback == null) {
            return;
        }
        if (response == null) {
            ((FlyerClient.Callback) callback).onResult(null);
        } else {
            // Status 402 reports a fixed string and leaves the stored attribution unchanged.
            if (response.status == 402) {
                ((FlyerClient.Callback) callback).onResult("attribution_does_not_exist");
            } else {
                AttributionResponse.DataBean result = response.data;
                // With no data in the reply, the attribution already held in memory is reported
                // again without being saved again.
                if (result == null) {
                    result = FlyerHelper.InstanceHolder.INSTANCE.attribution;
                } else {
                    FlyerHelper manager = FlyerHelper.InstanceHolder.INSTANCE;
                    // 返回数据没有有效 id 时，沿用本地已有的 id 和成功状态
                    if (!result.isIdValid()) {
                        AttributionResponse.DataBean cached = manager.attribution;
                        if (cached != null) {
                            result.id = cached.id;
                            // An id-less reply never replaces a cached success state with a
                            // non-success one.
                            if (!result.isStateSuccess() && cached.isStateSuccess()) {
                                result.state = cached.state;
                            }
                        }
                    }
                    Context context = manager.context;
                    // An empty id skips saving, but the result is still stored on the singleton
                    // below.
                    if (!TextUtils.isEmpty(result.id)) {
                        try {
                            SharedPreferences sp = context.getSharedPreferences("MyflyerConfig", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("AttributionIdCache", result.id);
                            editor.putString("AttributionResultCache", result.result);
                            editor.putInt("AttributionStateCache", result.state);
                            // apply writes to disk asynchronously and ignores write errors.
                            editor.apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    FlyerHelper.InstanceHolder.INSTANCE.attribution = result;
                }

                FlyerHelper.callbackResult(FlyerHelper.InstanceHolder.INSTANCE, result);
            }
        }
    }

    /**
     * Renaming a constant changes the action string sent to the server.
     */
    public enum ActionEvent {
        activate,
        register,
        login,

        cart,
        checkout,
        purchase
    }
}
