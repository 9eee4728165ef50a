package app.util3;

import android.content.Context;

public class ApkChannelUtil {
    /** The distribution type written into the APK's channel block: none. */
    public static String getDistributionType(Context context) {
        return null;
    }
}
