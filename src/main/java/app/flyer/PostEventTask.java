/*
 * Posts one action event, with optional key/value data, to the attribution record named by the
 * shared FlyerHelper's current id. Without a valid id, with empty event JSON, or on request or
 * parse failure, the callback (when not null) receives null. Otherwise the parsed response goes
 * through FlyerClient.dispatchResponse. An attribution must already be stored in the helper.
 */
package app.flyer;

import android.text.TextUtils;

import app.http.HttpClient;

import com.pelnemex.common.logger.Logger;
import com.pelnemex.tracker.bean.AttributionResponse;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public final class PostEventTask implements Runnable {

    public final FlyerClient.Action action;
    public final Map<String, Object> data;
    public final FlyerClient.Callback callback;

    public PostEventTask(FlyerClient.Action action, Map<String, Object> data, FlyerClient.Callback callback) {
        this.action = action;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        FlyerHelper instance = FlyerHelper.InstanceHolder.INSTANCE;
        // This local shadows the data field; the event payload is this.data.
        AttributionResponse.DataBean data = instance.attribution;
        if (data != null && data.isIdValid()) {
            final String id = data.id;
            String json = getPostEventJson(action, this.data);
            // Empty only when getPostEventJson caught an exception.
            if (TextUtils.isEmpty(json)) {
                if (callback != null) {
                    callback.onResult(null);
                }
                return;
            }
            Logger.d("MyFlyerClient", "postEvent action: " + json);
            String result = null;
            // For example, id "abc" targets .../base/flyer/attributions/client/abc.
            String url = "https://api.example/base/flyer" + "/attributions/client/" + id;
            HttpClient.Request builder = HttpClient.Companion.postString();
            builder.url = url;
            builder.content = json;
            try {
                result = builder.build().execute().body().string();
                AttributionResponse response = new Gson().fromJson(result, AttributionResponse.class);
                Logger.d("MyFlyerClient", "postEvent response: " + result);
                FlyerClient.dispatchResponse(response, callback);
            } catch (Exception e) {
                Logger.e(e, "MyFlyerClient postEvent fail: " + result);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * Builds {"action": name} and adds a "data" object only for a non-empty map; for example,
     * action X with {"k": 1} gives {"action":"X","data":{"k":1}}.
     */
    private static String getPostEventJson(FlyerClient.Action action, Map<String, Object> data) {
        String result = "";
        try {
            JSONObject rootJson = new JSONObject();
            rootJson.put("action", action.name());
            if (data != null && data.size() > 0) {
                JSONObject dataJson = new JSONObject();
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    dataJson.put(entry.getKey(), entry.getValue());
                }
                rootJson.put("data", dataJson);
            }

            result = rootJson.toString();
        } catch (Exception e) {
            // Returns "" here, for instance when action is null, which run treats as nothing to
            // send.
            Logger.d("MyFlyerClient", "getParamJson fail:" + e.getMessage());
        }
        return result;
    }
}
