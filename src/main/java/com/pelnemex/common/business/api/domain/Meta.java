/*
 * Holds app build metadata read from manifest meta-data, together with values kept in CommonCache.
 * loadMetaData reads the debug flag, build date and built-in channel. It then takes appType from
 * the cache, or on first run from the channel, which it also saves. updateAppType and
 * saveSelfAttributionId change both memory and cache, so the next load sees them. proId is kept
 * only in memory.
 */
package com.pelnemex.common.business.api.domain;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.common.CommonApplication;
import com.pelnemex.common.business.cache.CommonCache;
import com.pelnemex.common.function.DeviceInfoUtil;

public class Meta {

    private final String TAG = "MetaData";

    private String proId = "";
    private boolean isDebug = false;
    private String buildDate = "";
    private String buildInAppType = "";
    private String appType = ""; //maybe different from buildInAppType
    private String selfAttributionId = ""; //self-attribution ID

    //getter ----------------------------------------------------

    public String getAppType() {
        return appType;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getBuildInAppType() {
        return buildInAppType;
    }

    public String getProId() {
        return proId;
    }

    public String getSelfAttributionId() {
        return selfAttributionId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void loadMetaData(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // A null metaData bundle throws here before any field is assigned, so the catch leaves
            // every field unchanged; a missing debug key reads as false.
            isDebug = bundle.getBoolean("debug_switch");
            buildDate = bundle.getString("build_date");
            buildInAppType = DeviceInfoUtil.getAppChannel(context);

            String cacheAppType = CommonCache.getAppType(context);
            Log.e(TAG, "initMetaData buildDate=" + buildDate + ", buildInAppType=" + buildInAppType
                    + ", isDebug= " + isDebug + ", cacheAppType=" + cacheAppType);

            // A non-empty cached type takes priority over the built-in channel, so a value set
            // through updateAppType survives later loads.
            if (!TextUtils.isEmpty(cacheAppType)) {
                appType = cacheAppType;
            } else {
                appType = buildInAppType;
                CommonCache.saveAppType(context, appType);
            }

            selfAttributionId = CommonCache.getSelfAttributionId(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSelfAttributionId(String selfAttributionId) {
        this.selfAttributionId = selfAttributionId;
        CommonCache.saveSelfAttributionId(CommonApplication.getContext(), selfAttributionId);
    }

    public void updateAppType(String appType) {
        this.appType = appType;
        CommonCache.saveAppType(CommonApplication.getContext(), appType);
    }

    public void updateProId(String proId) {
        // Unlike the other update methods, this one does not write proId to CommonCache, so a new
        // instance starts with it empty.
        this.proId = proId;
    }

}
