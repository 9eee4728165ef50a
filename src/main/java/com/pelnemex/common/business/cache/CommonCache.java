/*
 * Static reads and writes of one private preferences file, "common_cache". The distribution type
 * is stored by its enum name and rebuilt with valueOf.
 */
package com.pelnemex.common.business.cache;

import android.content.Context;
import android.content.SharedPreferences;
import com.pelnemex.common.business.api.domain.Distribution.DistributionType;

/** App type, distribution and self-attribution id kept across starts. */
public class CommonCache {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("common_cache", Context.MODE_PRIVATE);
    }

    public static String getAppType(Context context) { return prefs(context).getString("app_type", null); }

    public static void saveAppType(Context context, String appType) {
        // A null context makes the save a no-op; the getters have no such guard.
        if (context != null) prefs(context).edit().putString("app_type", appType).apply();
    }

    public static DistributionType getDistributionType(Context context) {
        String name = prefs(context).getString("distribution_type", null);
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        return name == null ? null : DistributionType.valueOf(name);
    }

    public static void saveDistributionType(Context context, DistributionType type) {
        // Putting null removes the key, so the next get returns null.
        prefs(context).edit().putString("distribution_type", type == null ? null : type.name()).apply();
    }

    /**
     * Defaults to an empty string when nothing is saved.
     */
    public static String getSelfAttributionId(Context context) { return prefs(context).getString("self_attribution_id", ""); }

    public static void saveSelfAttributionId(Context context, String id) {
        if (context != null) prefs(context).edit().putString("self_attribution_id", id).apply();
    }
}
