package myflyer;

import app.flyer.FlyerHelper;
import app.flyer.LoadPhoneInfoTask;

import com.pelnemex.common.business.flyer.AppsflyerLogicHolder;

/** Hands AppsflyerLogic's settings to FlyerHelper and posts the device's details for its attribution. */
public class AttributionTask implements Runnable {
    public final MyFlyer myFlyer;

    public AttributionTask(MyFlyer myFlyer) { this.myFlyer = myFlyer; }

    @Override
    public void run() {
        new LoadPhoneInfoTask(helperOf(myFlyer)).run();
    }

    /** FlyerHelper, which the posts read, with AppsflyerLogic's settings; an attribution it already holds stays. */
    static FlyerHelper helperOf(MyFlyer myFlyer) {
        FlyerHelper helper = FlyerHelper.InstanceHolder.INSTANCE;
        helper.context = myFlyer.context;
        helper.proId = myFlyer.proId;
        helper.appType = myFlyer.appType;
        helper.logic = (AppsflyerLogicHolder<?>) myFlyer.callback;
        if (helper.attribution == null) {
            helper.attribution = myFlyer.attributionData;
        }
        return helper;
    }
}
