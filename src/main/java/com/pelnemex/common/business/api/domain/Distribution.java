/*
 * Decides whether the app runs as the mainland or overseas distribution and keeps that answer in
 * one field, which isMainland, isOverseas and getDistributionType read. loadDistributionInfo must
 * run first, because until then the field is null and both checks return false. It uses the value
 * in CommonCache when there is one. Otherwise it checks the app channel, then the mobile country
 * code, then the channel utility's type string, then manifest meta-data, and caches the result.
 */
package com.pelnemex.common.business.api.domain;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pelnemex.common.business.cache.CommonCache;
import com.pelnemex.common.function.DeviceInfoUtil;

import java.util.Locale;

import app.util3.ApkChannelUtil;

public class Distribution {

    public enum DistributionType {
        MAINLAND(1),
        OVERSEAS(2),
        ;

        private final int value;

        DistributionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    private DistributionType distributionType;


    /**
     * Maps the numeric codes from the channel string and meta-data: 1 is mainland, 2 and 3 are
     * overseas, 4 uses the default locale's country, and any other code gives null so the caller
     * falls through to the next source.
     */
    private DistributionType convert2DistributionType(int type) {
        if (type == 1) {
            return DistributionType.MAINLAND;
        }
        if (type == 2 || type == 3) {
            return DistributionType.OVERSEAS;
        }
        if (type == 4) {
            return fromLocaleCountry();
        }
        return null;
    }

    /**
     * Derives the distribution from the configuration's mobile country code.
     * 460 is the mobile country code of mainland China; a code of 0 or less means none is available.
     */
    private DistributionType fromLocalMcc(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int mcc = config.mcc;
        if (mcc <= 0) return null;
        if (mcc == 460) {
            return DistributionType.MAINLAND;
        }
        return DistributionType.OVERSEAS;
    }

    private DistributionType fromLocaleCountry() {
        // The comparison ignores case, so a country of "CN" matches; any other country, including
        // an empty one, counts as overseas.
        if ("cn".equalsIgnoreCase(Locale.getDefault().getCountry())) {
            return DistributionType.MAINLAND;
        }
        return DistributionType.OVERSEAS;
    }

    private DistributionType fromWalle(Context context) {
        try {
            String distributionType = ApkChannelUtil.getDistributionType(context);
            if (distributionType != null) {
                // A non-numeric string throws NumberFormatException, and the catch turns that into
                // null, the same result as a missing string.
                int code = Integer.parseInt(distributionType);
                return convert2DistributionType(code);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    private DistributionType fromMetaData(Context context) {
        DistributionType distributionType = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // A missing key reads as 0, which converts to null, and a null bundle throws and is
            // swallowed; both cases end at the mainland default below.
            distributionType = convert2DistributionType(bundle.getInt("distribution_type"));
        } catch (Exception ignore) {
        }

        if (distributionType == null)
            distributionType = DistributionType.MAINLAND;

        return distributionType;
    }

    private boolean isGooglePlayChannel(Context context) {
        String channel = DeviceInfoUtil.getAppChannel(context);
        return channel != null && channel.startsWith("chn-google");
    }


    public void loadDistributionInfo(Context context) {
        DistributionType type = CommonCache.getDistributionType(context);
        if (type != null) {
            distributionType = type;
            return;
        }

        // A channel beginning with "chn-google" forces overseas without checking any other source.
        if (isGooglePlayChannel(context)) {
            distributionType = DistributionType.OVERSEAS;
        } else {
            distributionType = fromLocalMcc(context);
            // Each later source is tried only while the earlier ones gave null; fromMetaData never
            // returns null, so the chain always ends with a value.
            distributionType = (distributionType == null) ? fromWalle(context) : distributionType;
            distributionType = (distributionType == null) ? fromMetaData(context) : distributionType;
        }

        // Because the result is saved here, later calls take the early return above and skip
        // detection even if the device's country changes.
        CommonCache.saveDistributionType(context, distributionType);
    }

    public boolean isMainland() {
        return DistributionType.MAINLAND == distributionType;
    }

    public boolean isOverseas() {
        return DistributionType.OVERSEAS == distributionType;
    }

    public DistributionType getDistributionType() {
        return distributionType;
    }

}
