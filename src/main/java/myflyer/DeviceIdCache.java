/*
 * Process-wide static holder for an IMEI string, null until something assigns it.
 */
package myflyer;

public class DeviceIdCache {
    public static String imei;
}
