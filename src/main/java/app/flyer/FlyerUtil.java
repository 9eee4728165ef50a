/*
 * Keeps the OAID cached for the process and reads the "http.agent" system property as a fallback
 * user agent.
 */
package app.flyer;

import com.pelnemex.common.logger.Logger;

public final class FlyerUtil {
    public static String oaid = null;

    public static String getUserAgentFromSystem() {
        String result = "";
        try {
            result = System.getProperty("http.agent");
        } catch (Exception e) {
            Logger.e("MyFlyerUtil", "getUAFromSystem fail：" + e.getMessage());
        }
        return result;
    }
}
