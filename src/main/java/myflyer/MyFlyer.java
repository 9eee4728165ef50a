/*
 * Mutable attribution settings held in one shared Holder.INSTANCE. AttributionTask.helperOf copies
 * them into FlyerHelper and casts callback to AppsflyerLogicHolder.
 */
package myflyer;

import android.content.Context;

import com.pelnemex.tracker.bean.AttributionResponse;

public class MyFlyer {
    public String proId;
    public String appType;
    public Object callback;
    public Context context;
    public AttributionResponse.DataBean attributionData;
    public Object eventListener;

    public static final class Holder {
        public static final MyFlyer INSTANCE = new MyFlyer();
    }
}
