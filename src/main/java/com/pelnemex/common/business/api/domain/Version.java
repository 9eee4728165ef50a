/*
 * Holds the app's version name and code, filled by loadPackageInfo from the package manager.
 */
package com.pelnemex.common.business.api.domain;

import android.content.Context;
import android.content.pm.PackageInfo;

public class Version {
    private String versionName = "";
    private long versionCode;

    public void loadPackageInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName is stored as empty; on any failure both fields keep their
            // previous values, initially empty and 0.
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVersionName() { return versionName; }

    public long getVersionCode() { return versionCode; }
}
