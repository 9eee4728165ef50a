/*
 * Maps device API method names to the key each is reported under. Several names map to themselves,
 * while "getDeviceId" and "getImei" share "imei".
 */
package app.device.api

object ApiAliases {
    /**
     * API别名映射表
     */
    @JvmField
    val apiAliases = hashMapOf(
        "getInstalledApplications" to "getInstalledApplications",
        "getInstalledPackages" to "getInstalledPackages",
        "getSerial" to "getSerial",
        "getRunningAppProcesses" to "processInfo",
        "getDeviceId" to "imei",
        "getImei" to "imei",
        "getHardwareAddress" to "hardwareAddress",
        "isGooglePlayServicesAvailable" to "isGooglePlayServicesAvailable",
        "getAdvertisingIdInfo" to "getAdvertisingIdInfo"
    )
}
