/*
 * Holds two static helpers. networkTypeName turns codes 1 to 15 into fixed labels, and buildUrl
 * joins TaskApi's host URL with an endpoint.
 */
package cutout;

import api.TaskApi;

public final class NetworkUtils {

    public static String networkTypeName(int type) {
        switch (type) {
            case 1: return "WIFI";
            case 2: return "unicom2G";
            case 3: return "mobile2G";
            case 4: return "telecom2G";
            case 5: return "telecom3G";
            case 6: return "telecom3G";
            case 7: return "telecom3G";
            case 8: return "unicom3G";
            case 9: return "unicom3G";
            case 10: return "LTE";
            case 11: return "IDEN";
            case 12: return "HSUPA";
            case 13: return "HSPA";
            case 14: return "HSPAP";
            case 15: return "none";
            default:
        }

        // Any code outside 1 to 15 falls through to throw null, which raises NullPointerException.
        throw null;
    }

    /**
     * Appends into the caller's builder, so any earlier text stays in front. For example, an empty
     * builder with host h and endpoint /x gives h/x.
     */
    public static String buildUrl(TaskApi api, StringBuilder url, String endpoint) {
        url.append(api.getHostUrl());
        url.append(endpoint);
        return url.toString();
    }
}
