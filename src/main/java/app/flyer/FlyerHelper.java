/*
 * Holds the shared state of the attribution flow in one process-wide instance: the context,
 * product id and app type that LoadPhoneInfoTask reads, the current attribution data, and the
 * holder whose owner receives results. Its callback is handed to the request tasks. On each
 * result, the callback forwards the stored attribution to the AppsflyerLogic owner. When the
 * result is "attribution_does_not_exist", it also drops the cached id and result from the
 * "MyflyerConfig" preferences.
 */
package app.flyer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelnemex.common.business.flyer.AppsflyerLogic;
import com.pelnemex.common.business.flyer.AppsflyerLogicHolder;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.tracker.bean.AttributionResponse;

public final class FlyerHelper {

    /**
     * Read when each result arrives and by PostEventTask; null is reported downstream as a null id
     * and code with success false.
     */
    public AttributionResponse.DataBean attribution;
    /**
     * Must be set before results arrive, otherwise callbackResult only logs and returns; its owner
     * is cast to AppsflyerLogic.
     */
    public AppsflyerLogicHolder<?> logic;
    public Context context;
    /**
     * Sent as "proid" in the attribution JSON; appType below is sent as "apptype".
     */
    public String proId;
    public String appType;
    public final FlyerClient.Callback callback = new FlyerClient.Callback() {

        @Override
        public void onResult(String result) {
            final FlyerHelper helper = FlyerHelper.this;
            // Runs for every result string, including null from a failed request, and reports the
            // stored attribution rather than the string.
            callbackResult(helper, helper.attribution);
            if ("attribution_does_not_exist".equals(result)) {
                final Context context = helper.context;
                try {
                    SharedPreferences sp = context.getSharedPreferences("MyflyerConfig", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Putting null for a key removes it, so both cache entries are deleted.
                    editor.putString("AttributionIdCache", null);
                    editor.putString("AttributionResultCache", null);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public static void callbackResult(FlyerHelper helper, AttributionResponse.DataBean attribution) {
        if(helper.logic == null) {
            Logger.d("MyFlyerHelper", "callbackResult mCallback is null !!!");
            return;
        }
        // For example, a null attribution gives id null, code null and success false.
        String flyerId = attribution == null ? null : attribution.id;
        String flyerCode = attribution == null ? null : attribution.result;
        boolean isSuccess = attribution != null && attribution.isAttributeSuccess();
        Logger.d("MyFlyerHelper", "callbackResult attributionId: " + flyerId + ", appType: " + flyerCode + ", success: " + isSuccess);
        AppsflyerLogic logic = (AppsflyerLogic) helper.logic.getOwner();
        AppsflyerLogic.onMyFlyerAttribution(logic, flyerId, flyerCode, isSuccess);
    }

    /**
     * INSTANCE is created the first time InstanceHolder is touched, and every task then shares it.
     */
    public static final class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final FlyerHelper INSTANCE = new FlyerHelper();
    }
}
