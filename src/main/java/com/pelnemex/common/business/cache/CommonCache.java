package com.pelnemex.common.business.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnemex.common.business.api.domain.Distribution.DistributionType;

/** Values AppConfig keeps between runs, in one SharedPreferences file. */
public final class CommonCache {
    private CommonCache() {}

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("common_cache", Context.MODE_PRIVATE);
    }

    public static DistributionType getDistributionType(Context context) {
        int value = sp(context).getInt("distribution_type", 0);
        for (DistributionType type : DistributionType.values()) if (type.getValue() == value) return type;
        return null;
    }

    public static void saveDistributionType(Context context, DistributionType type) {
        sp(context).edit().putInt("distribution_type", type == null ? 0 : type.getValue()).apply();
    }

    public static String getAppType(Context context) {
        return sp(context).getString("app_type", "");
    }

    public static void saveAppType(Context context, String appType) {
        sp(context).edit().putString("app_type", appType).apply();
    }

    public static String getSelfAttributionId(Context context) {
        return sp(context).getString("self_attribution_id", "");
    }

    public static void saveSelfAttributionId(Context context, String id) {
        sp(context).edit().putString("self_attribution_id", id).apply();
    }
}
