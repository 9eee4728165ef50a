package app.flyer;

import com.pelnemex.tracker.bean.AttributionResponse;
import com.pelnemex.tracker.myflyer.MyFlyerClient;

/**
 * The attribution server's answers and the actions reported to it; the posts are PostAttributionTask and
 * PostEventTask.
 */
public final class FlyerClient {

    /** Hears the end of a post: null when it failed, "attribution_does_not_exist" when the server forgot the id. */
    public interface Callback extends MyFlyerClient.AttributionCallback {
        void onResult(String result);
    }

    /** The action names an event is posted under. */
    public enum Action {
        activate,
        register,
        login,

        cart,
        checkout,
        purchase
    }

    /** Keeps the attribution of the answer in FlyerHelper and tells the callback. */
    public static void dispatchResponse(AttributionResponse response, Callback callback) {
        MyFlyerClient.handleResponse(response, callback);
    }
}
