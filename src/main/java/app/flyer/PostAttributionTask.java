/*
 * POSTs the device-info JSON to the client attribution endpoint, parses the reply with Gson into
 * an AttributionResponse and passes it with the callback to FlyerClient.dispatchResponse.
 */
package app.flyer;

import app.http.HttpClient;

import com.pelnemex.common.logger.Logger;
import com.pelnemex.tracker.bean.AttributionResponse;
import com.google.gson.Gson;

public final class PostAttributionTask implements Runnable {

    public final String json;
    public final FlyerClient.Callback callback;

    public PostAttributionTask(String json, FlyerClient.Callback callback) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpClient.Request builder = HttpClient.Companion.postString();
        builder.url = "https://api.example/base/flyer/attributions/client";
        builder.content = json;
        String result = null;
        try {
            // A failed request, unreadable body or unparsable JSON all land in the catch, which
            // logs whatever body was read and reports null.
            result = builder.build().execute().body().string();
            AttributionResponse response = new Gson().fromJson(result, AttributionResponse.class);
            Logger.d("MyFlyerClient", "postAttribution response: " + result);
            FlyerClient.dispatchResponse(response, callback);
        } catch (Exception e) {
            Logger.e(e, "MyFlyerClient postAttribution fail: " + result);
            callback.onResult(null);
        }
    }
}
