/*
 * Wraps platform calls that read device identifiers, network, location, installed-app, clipboard
 * and task data so that the gated ones return an empty value (null, false or an empty list) and
 * log the caller's stack until agreePrivacy has been called. After consent, several reads are
 * memoized in the shared cache map under string keys and per-key locks, so repeat calls return the
 * first value, while the rest forward to the platform on every call. invoke applies the same
 * gating and caching to reflective calls whose method name appears in ApiAliases.apiAliases.
 * schedule throttles JobScheduler jobs for one service. The only order the code needs is
 * agreePrivacy before any gated read is expected to return real data.
 */
package com.pelnemex.plugin.asm.privacy

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.Keep

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

import app.device.api.ApiAliases

@Keep
@SuppressLint("MissingPermission,HardwareIds,NewApi,QueryPermissionsNeeded")
object AsmPrivacyHookHelper {

    private const val TAG = "AsmPrivacyHookHelper"
    /**
     * This is a one-way consent switch. It starts false and is set only by agreePrivacy, and
     * nothing here sets it back. Gated reads fail until consent and pass for the rest of the
     * process afterwards.
     */
    private var agreePrivacyFlag = false
    /**
     * Starts at the time this object initializes, not at zero. An AppMeasurementJobService job
     * scheduled within the first minute after the object loads is therefore skipped as well.
     */
    private var lastCallScheduleTime = System.currentTimeMillis();

    /**
     * Keys include "imei", "imei<slot>", "hardwareAddress:<name>",
     * "getInstalledApplications:<flags>", "getInstalledPackages:<flags>", "processInfo",
     * "androidID", "getSerial" and the alias values used by invoke. Null results are stored too.
     * Every path that writes here runs only after a passed consent check.
     */
    private val cache = Collections.synchronizedMap(HashMap<String, Any?>())
    /**
     * Holds the time of the last real hardware-address read for each key. A plain HashMap is
     * enough because it is only touched while the "hardwareAddress" lock is held.
     */
    private val lastCallTimesMap = HashMap<String, Long>()
    /**
     * Maps a reflected method name to the lock object that invoke holds for it. Lookups and
     * inserts run under this map's own monitor.
     */
    private val invokeLocks = HashMap<String, Any>()


    @JvmStatic
    fun getDeviceId(manager: TelephonyManager): String? {
        return getDeviceIdOrImeiImpl(manager, false)
    }

    @JvmStatic
    fun getDeviceIdInt(manager: TelephonyManager, slotIndex: Int): String? {
        return getDeviceIdOrImeiImpl(manager, false, slotIndex)
    }

    @JvmStatic
    fun getImei(manager: TelephonyManager): String? {
        return getDeviceIdOrImeiImpl(manager, true)
    }

    @JvmStatic
    fun getImeiInt(manager: TelephonyManager, slotIndex: Int): String? {
        return getDeviceIdOrImeiImpl(manager, true, slotIndex)
    }

    private fun getDeviceIdOrImeiImpl(
        telephonyManager: TelephonyManager,
        isImei: Boolean,
        slotIndex: Int? = null
    ): String? {
        // DeviceID and IMEI reads, for every slot, share one lock, so a check-then-read on the
        // shared key cannot run twice at once. A string literal yields the same monitor object
        // wherever it is written.
        synchronized("imei") {
            try {
                return if (isImei) {
                    getImeiImpl(telephonyManager, slotIndex)
                } else {
                    getDeviceIdImpl(telephonyManager, slotIndex)
                }
            } catch (e: Exception) {
                // Nothing is cached for a failed read, so a later call asks the platform again.
                cache.remove(imeiCacheKey(slotIndex))
                Log.i(TAG, "GET DeviceID(imei)(exception):null")
                throw e
            }
        }
    }

    /**
     * For example, slotIndex null gives "imei" and slotIndex 1 gives "imei1".
     */
    private fun imeiCacheKey(slotIndex: Int?): String {
        return if (slotIndex == null) "imei" else "imei$slotIndex"
    }

    private fun getDeviceIdImpl(telephonyManager: TelephonyManager, slotIndex: Int? = null): String? {
        // Before consent this returns null without touching the cache, so the first read after
        // agreePrivacy still goes to the platform.
        if (!checkAgreePrivacy("GET DeviceID BEFORE AGREE PRIVACY")) {
            return null
        }
        // DeviceID and IMEI share the "imei" key, so the first one read also answers the other.
        // slotIndex is part of the key, so each slot keeps its own value.
        val key = imeiCacheKey(slotIndex)
        return if (cache.containsKey(key)) {
            val imei = cache[key]
            Log.i(TAG, "USE CACHED DeviceID(imei):${imei}")
            imei?.toString()
        } else {
            val result = if (slotIndex != null) {
                telephonyManager.getDeviceId(slotIndex)
            } else {
                telephonyManager.deviceId
            }
            // The result is stored even when it is null. Because the cached branch tests
            // containsKey, a null DeviceID is then served from the cache on later calls instead of
            // being read again.
            cache[key] = result
            Log.i(TAG, "GET&CACHE DeviceID(imei):${result}")
            result
        }
    }

    private fun getImeiImpl(telephonyManager: TelephonyManager, slotIndex: Int? = null): String? {
        if (!checkAgreePrivacy("GET IMEI BEFORE AGREE PRIVACY")) {
            return null
        }
        val key = imeiCacheKey(slotIndex)
        return if (cache.containsKey(key)) {
            val imei = cache[key]
            Log.i(TAG, "USE CACHED Imei:${imei}")
            imei?.toString()
        } else {
            val result = if (slotIndex != null) {
                // With a slot it asks for that slot's IMEI, and without one it uses the
                // no-argument property. The result is cached under the same rules as the DeviceID
                // path, nulls included.
                telephonyManager.getImei(slotIndex)
            } else {
                telephonyManager.imei
            }
            cache[key] = result
            Log.i(TAG, "GET&CACHE Imei:${result}")
            result
        }
    }

    @JvmStatic
    fun getAllCellInfo(manager: TelephonyManager): MutableList<CellInfo>? {
        if (!checkAgreePrivacy("GET AllCellInfo BEFORE AGREE PRIVACY")) {
            return null
        }
        // Like the other uncached getters below, this returns null before consent and otherwise
        // forwards to the platform every time, so each call after consent reaches the system
        // service.
        return manager.allCellInfo
    }

    @JvmStatic
    fun getSubscriberId(manager: TelephonyManager): String? {
        if (!checkAgreePrivacy("GET IMSI BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.subscriberId
    }

    @JvmStatic
    fun getNetworkOperatorName(manager: TelephonyManager): String? {
        if (!checkAgreePrivacy("GET networkOperatorName BEFORE AGREE PRIVACY")) {
            return null
        }

        return manager.networkOperatorName
    }

    @JvmStatic
    fun getSimSerialNumber(manager: TelephonyManager): String? {
        if (!checkAgreePrivacy("GET SimSerialNumber BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.simSerialNumber
    }

    @JvmStatic
    fun getDhcpInfo(manager: WifiManager): DhcpInfo? {
        if (!checkAgreePrivacy("GET DhcpInfo BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.dhcpInfo
    }

    @JvmStatic
    fun getBSSID(info: WifiInfo): String? {
        if (!checkAgreePrivacy("GET BSSID BEFORE AGREE PRIVACY")) {
            return null
        }
        return info.bssid
    }

    @JvmStatic
    fun getSSID(info: WifiInfo): String? {
        if (!checkAgreePrivacy("GET SSID BEFORE AGREE PRIVACY")) {
            return null
        }
        return info.ssid
    }

    @JvmStatic
    fun getScanResults(manager: WifiManager): List<ScanResult>? {
        if (!checkAgreePrivacy("GET ScanResults BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.scanResults
    }

    @JvmStatic
    fun getConfiguredNetworks(manager: WifiManager): List<WifiConfiguration>? {
        if (!checkAgreePrivacy("GET ConfiguredNetworks BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.configuredNetworks
    }

    @JvmStatic
    fun getSensorList(manager: SensorManager, type: Int): List<Sensor> {
        if (!checkAgreePrivacy("GET SensorList BEFORE AGREE PRIVACY")) {
            // Before consent this returns a new empty list instead of null, so callers can iterate
            // the result as they would the platform's.
            return arrayListOf()
        }
        return manager.getSensorList(type)
    }

    @JvmStatic
    @Throws(SocketException::class)
    fun getHardwareAddress(networkInterface: NetworkInterface): ByteArray? {
        if (!checkAgreePrivacy("GET HardwareAddress BEFORE AGREE PRIVACY")) {
            return null
        }
        synchronized("hardwareAddress") {
            // The interface name is part of the key, so each interface keeps its own address and
            // its own read time. For example, an interface named wlan0 uses
            // "hardwareAddress:wlan0".
            val key = "hardwareAddress:${networkInterface.name}"
            val lastCallTime = lastCallTimesMap[key]
            val currentTime = System.currentTimeMillis()
            // the cached address is reused for 5 seconds after the last real read
            if (lastCallTime == null || currentTime - lastCallTime < 5000) {
                // Example: a real read at t=0 stores the bytes and time 0. A call at t=3000 gives
                // 3000 < 5000 and returns the cached array, the same instance that was stored. A
                // call at t=7000 falls through, reads again and resets the time to 7000.
                if (cache.containsKey(key)) {
                    val hardwareAddress = cache[key] as ByteArray?
                    Log.i(TAG, "USE CACHED HardwareAddress:${hardwareAddress}")
                    return hardwareAddress
                }
            }
            // The timestamp is written before the read. If the read throws SocketException, the
            // new time stays recorded while the cache keeps the previous bytes.
            lastCallTimesMap[key] = currentTime
            val result = networkInterface.hardwareAddress
            cache[key] = result
            Log.i(TAG, "GET&CACHE HardwareAddress:${result}")
            return result
        }
    }

    @JvmStatic
    fun getInstalledApplications(manager: PackageManager, flags: Int): List<ApplicationInfo> {
        if (!checkAgreePrivacy("GET InstalledApplications BEFORE AGREE PRIVACY")) {
            return arrayListOf()
        }
        synchronized("getInstalledApplications") {
            val cachedInstalledApplications = cache["getInstalledApplications:$flags"]
            // Only a non-empty cached list is reused. An empty result is never stored, so the next
            // call asks PackageManager again. flags is part of the key, so each set of flags has
            // its own cached list.
            if (cachedInstalledApplications != null && cachedInstalledApplications is MutableList<*> &&
                cachedInstalledApplications.isNotEmpty()
            ) {
                // filterIsInstance builds a new list that holds only the ApplicationInfo entries,
                // so each caller receives a fresh list rather than the stored object.
                val mutableList = cachedInstalledApplications.filterIsInstance<ApplicationInfo>()
                if (mutableList.isNotEmpty()) {
                    Log.i(TAG, "USE CACHED INSTALLED APPLICATIONS:${mutableList.size}")
                    return mutableList
                }
            }
            val mutableList = manager.getInstalledApplications(flags)
            if (mutableList.isNotEmpty()) {
                cache["getInstalledApplications:$flags"] = mutableList
                Log.i(TAG, "GET&CACHE INSTALLED APPLICATIONS:${mutableList.size}")
            } else {
                Log.i(TAG, "GET EMPTY INSTALLED APPLICATIONS")
            }
            return mutableList
        }
    }

    @JvmStatic
    fun getInstalledPackages(manager: PackageManager, flags: Int): List<PackageInfo> {
        if (!checkAgreePrivacy("GET InstalledPackages BEFORE AGREE PRIVACY")) {
            return arrayListOf()
        }
        synchronized("getInstalledPackages") {
            val cachedInstalledPackages = cache["getInstalledPackages:$flags"]
            // Follows the same scheme as getInstalledApplications. Each flags value has its own
            // key, a cached list is reused only when it still yields at least one PackageInfo, and
            // an empty platform result is returned without being stored.
            if (cachedInstalledPackages != null && cachedInstalledPackages is MutableList<*> &&
                cachedInstalledPackages.isNotEmpty()
            ) {
                val mutableList = cachedInstalledPackages.filterIsInstance<PackageInfo>()
                if (mutableList.isNotEmpty()) {
                    Log.i(TAG, "USE CACHED INSTALLED PACKAGES:${mutableList.size}")
                    return mutableList
                }
            }
            val mutableList = manager.getInstalledPackages(flags)
            if (mutableList.isNotEmpty()) {
                cache["getInstalledPackages:$flags"] = mutableList
                Log.i(TAG, "GET&CACHE INSTALLED PACKAGES:${mutableList.size}")
            } else {
                Log.i(TAG, "GET EMPTY INSTALLED PACKAGES")
            }
            return mutableList
        }
    }

    @JvmStatic
    fun getLastKnownLocation(manager: LocationManager, provider: String): Location? {
        if (!checkAgreePrivacy("GET LastKnownLocation BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.getLastKnownLocation(provider)
    }

    @JvmStatic
    fun requestLocationUpdates(
        manager: LocationManager,
        provider: String,
        minTimeMs: Long,
        minDistanceM: Float,
        listener: LocationListener
    ) {
        // Before consent the registration is dropped, not deferred. The listener is never
        // registered, and a later agreePrivacy call does not register it.
        if (!checkAgreePrivacy("requestLocationUpdates BEFORE AGREE PRIVACY")) {
            return
        }
        manager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener)
    }

    @JvmStatic
    fun queryIntentActivities(
        manager: PackageManager, intent: Intent, flags: Int
    ): List<ResolveInfo?> {
        // An empty list stands in for no matches before consent, so callers see the same shape the
        // platform returns.
        if (!checkAgreePrivacy("queryIntentActivities BEFORE AGREE PRIVACY")) {
            return arrayListOf()
        }
        return manager.queryIntentActivities(intent, flags)
    }

    @JvmStatic
    fun getMacAddress(wifiInfo: WifiInfo): String? {
        if (!checkAgreePrivacy("GET MAC BEFORE AGREE PRIVACY")) {
            return null
        }
        return wifiInfo.macAddress
    }

    @JvmStatic
    fun getRunningTasks(
        manager: ActivityManager, maxNum: Int
    ): MutableList<ActivityManager.RunningTaskInfo> {
        if (!checkAgreePrivacy("GET RunningTasks BEFORE AGREE PRIVACY")) {
            return arrayListOf()
        }
        return manager.getRunningTasks(maxNum)
    }

    @JvmStatic
    fun getInstallerPackageName(manager: PackageManager, packageName: String): String? {
        if (!checkAgreePrivacy("GET InstallerPackageName BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.getInstallerPackageName(packageName)
    }

    @JvmStatic
    fun getRunningAppProcesses(manager: ActivityManager): List<ActivityManager.RunningAppProcessInfo> {
        if (!checkAgreePrivacy("GET RUNNING APP PROCESS BEFORE AGREE PRIVACY")) {
            return arrayListOf()
        }
        synchronized("processInfo") {
            // All callers share one key, with no per-argument part as the package lists have. Once
            // a non-empty snapshot is stored, nothing here refreshes it, so later calls keep
            // getting that same process list.
            val cachedProcessInfo = cache["processInfo"]
            if (cachedProcessInfo != null && cachedProcessInfo is MutableList<*> &&
                cachedProcessInfo.isNotEmpty()
            ) {
                val mutableList =
                    cachedProcessInfo.filterIsInstance<ActivityManager.RunningAppProcessInfo>()
                if (mutableList.isNotEmpty()) {
                    Log.i(TAG, "USE CACHED PROCESS INFO:${convertProcessInfo2String(mutableList)}")
                    return mutableList
                }
            }
            val mutableList = manager.runningAppProcesses!!
            if (mutableList.isNotEmpty()) {
                cache["processInfo"] = mutableList
                Log.i(TAG, "GET&CACHE PROCESS INFO:${convertProcessInfo2String(mutableList)}")
            } else {
                Log.i(TAG, "GET EMPTY PROCESS INFO")
            }
            return mutableList
        }
    }

    private fun convertProcessInfo2String(processInfos: List<ActivityManager.RunningAppProcessInfo>): String {
        if (processInfos.isEmpty()) {
            return "NO PROCESS"
        }
        // Example: processes "a" with uid 1000 and "b" with uid 1001 give "a|1000.b|1001.". reduce
        // would throw on an empty list, and the early return above prevents that case.
        return processInfos.map {
            "${it.processName}|${it.uid}."
        }.reduce { a, b -> a + b }
    }

    @JvmStatic
    fun getRecentTasks(
        manager: ActivityManager, maxNum: Int, flags: Int
    ): MutableList<ActivityManager.RecentTaskInfo> {
        if (!checkAgreePrivacy("GET RecentTasks BEFORE AGREE PRIVACY")) {
            return arrayListOf()
        }
        return manager.getRecentTasks(maxNum, flags)
    }

    @JvmStatic
    fun getPrimaryClipDescription(manager: ClipboardManager): ClipDescription? {
        if (!checkAgreePrivacy("GET PrimaryClipDescription(clip board) BEFORE AGREE PRIVACY")) {
            return null
        }
        return manager.primaryClipDescription
    }

    @JvmStatic
    fun hasPrimaryClip(manager: ClipboardManager): Boolean {
        if (!checkAgreePrivacy("GET hasPrimaryClip(clip board) BEFORE AGREE PRIVACY")) {
            // Reports no clip before consent, so callers behave as if the clipboard were empty.
            return false
        }
        return manager.hasPrimaryClip()
    }

    @JvmStatic
    fun getSystemString(resolver: ContentResolver, name: String): String? {
        // Only ANDROID_ID is diverted to the cached, consent-gated path, where it is read through
        // Settings.Secure. Every other name goes to Settings.System with no check and no caching.
        if (name != Settings.Secure.ANDROID_ID) {
            return Settings.System.getString(resolver, name)
        }
        return getStringWithCache(resolver, name)
    }

    @JvmStatic
    fun getSecureString(resolver: ContentResolver, name: String): String? {
        // For ANDROID_ID this shares the cached value with getSystemString, so whichever of the
        // two reads it first fills the cache for both.
        return getStringWithCache(resolver, name)
    }

    private fun getStringWithCache(contentResolver: ContentResolver, name: String): String? {
        // Names other than ANDROID_ID pass straight through uncached and without a privacy check.
        // Here they are read through Settings.Secure; getSystemString reads them through
        // Settings.System itself.
        return if (name == Settings.Secure.ANDROID_ID) {
            getAndroidIDWithCache(contentResolver, name)
        } else {
            Settings.Secure.getString(contentResolver, name)
        }
    }

    private fun getAndroidIDWithCache(contentResolver: ContentResolver, name: String): String? {
        if (!checkAgreePrivacy("GET AndroidID BEFORE AGREE PRIVACY")) {
            return null
        }
        var result: String? = null
        // The cache key is fixed to "androidID" whatever name holds, which only works because both
        // callers reach here only with ANDROID_ID. A null value is cached and then returned as
        // null.
        synchronized("androidID") {
            if (cache.containsKey("androidID")) {
                val androidID = cache["androidID"]
                Log.i(TAG, "USE CACHED AndroidID:${androidID}")
                result = androidID?.toString()
            } else {
                val androidID = Settings.Secure.getString(contentResolver, name)
                cache["androidID"] = androidID
                Log.i(TAG, "GET&CACHE AndroidID:${androidID}")
                result = androidID
            }
        }
        return result
    }

    /**
     * 谷歌广告ID
     */
    @JvmStatic
    @Throws(IOException::class)
    fun hookGAID(context: Context): AdvertisingIdClient.Info? {
        // This logs under the tag "MainActivity" on every call, before the consent check runs.
        Log.d("MainActivity", "hookGAID...........")
        if (!checkAgreePrivacy("GET GAID BEFORE AGREE PRIVACY")) {
            return null
        }
        // After consent each call asks AdvertisingIdClient again, since nothing is cached here.
        // Its IOException passes straight to the caller.
        return AdvertisingIdClient.getAdvertisingIdInfo(context)
    }

    @JvmStatic
    fun getSerial(): String? {
        if (!checkAgreePrivacy("GET Serial BEFORE AGREE PRIVACY")) {
            // Unlike the other identifier getters, this returns an empty string rather than null
            // before consent.
            return ""
        }
        synchronized("getSerial") {
            val name = "getSerial"
            if (cache.containsKey(name)) {
                val serial = cache[name]
                Log.i(TAG, "USE CACHED Serial:${serial}")
                return serial?.toString()
            } else {
                // Read once and cached, including a null result. Later calls return the stored
                // value through toString.
                val serial = Build.getSerial()
                cache[name] = serial
                Log.i(TAG, "GET&CACHE Serial:${serial}")
                return serial
            }
        }
    }

    @JvmStatic
    fun schedule(scheduler: JobScheduler, job: JobInfo): Int {
        // Every call logs the job together with a stack trace of the caller before deciding
        // whether to schedule it.
        Log.i(
            TAG, "schedule->${scheduler},job=${job}\n" + Log.getStackTraceString(Throwable())
        )
        // AppMeasurementJobService jobs are let through at most once per minute
        if (job.service.flattenToShortString().contains("AppMeasurementJobService")) {

            val curTime = System.currentTimeMillis();
            // Example: with lastCallScheduleTime at 0, a job at t=30000 is skipped, and one at
            // t=61000 passes (61000 > 60000) and moves the time to 61000. Another at t=100000
            // differs by only 39000 and is skipped. A skipped job returns 0, which is
            // JobScheduler.RESULT_FAILURE.
            if (curTime - lastCallScheduleTime > 60000) {
                Log.i(TAG, "schedule->handled schedule job=${job}")
                lastCallScheduleTime = curTime;
                return scheduler.schedule(job)
            } else {
                Log.i(TAG, "schedule->handled skip job=${job}")
                return 0;
            }
        } else {
            // Jobs for any other service are scheduled directly, with no throttle and no consent
            // check.
            return scheduler.schedule(job)
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun invoke(method: Method, obj: Any?, rawArgs: Array<Any?>?): Any? {
        // The map is used by method name: its keys decide which reflected methods are gated and
        // cached, and its values serve as the cache keys for their results.
        val apiAliases = ApiAliases.apiAliases
        // A null argument array becomes an empty one, so the spread below works for methods that
        // take no arguments.
        val args = rawArgs ?: arrayOf()
        if (apiAliases.containsKey(method.name)) {
            if (!checkAgreePrivacy("reflect -> INVOKE ${method.name} BEFORE AGREE PRIVACY")) {
                return null
            }
            // The inner block gets or creates the lock object for this method name under
            // invokeLocks' monitor. The outer block then holds that per-name lock through the
            // check and the call, so two threads cannot both invoke the same aliased method at
            // once, while different names can run in parallel.
            synchronized(synchronized(invokeLocks) { invokeLocks.getOrPut(method.name) { Object() } }) {
                // Lookup uses the alias value, not the method name, and containsKey also matches a
                // stored null. A method whose result was null is therefore not invoked again.
                if (cache.containsKey(apiAliases[method.name]!!)) {
                    val result = cache[apiAliases[method.name]!!]
                    Log.i(TAG, "reflect -> Method: ${method.name}, USE CACHED VALUE: ${result}")
                    return result
                } else {
                    try {
                        val result = method.invoke(obj, *args)
                        cache[apiAliases[method.name]!!] = result
                        Log.i(TAG, "reflect -> Method: ${method.name}, GET&CACHE VALUE: ${result}")
                        return result
                    } catch (e: Exception) {
                        // A failing call caches nothing before rethrowing. This caller sees the
                        // exception, and a later call tries the method again.
                        cache.remove(apiAliases[method.name]!!)
                        Log.i(TAG, "reflect -> Method: ${method.name}, GET VALUE(exception): null")
                        throw e
                    }
                }
            }
        } else {
            // Methods not listed in the alias map are invoked directly, with no consent check and
            // no caching. Their exceptions propagate unchanged.
            return method.invoke(obj, *args)
        }
    }

    /**
     * Logs at error level with a stack trace so the call site that read data too early can be
     * found. Every gated helper returns its empty value whenever this returns false.
     */
    private fun checkAgreePrivacy(message: String): Boolean {
        if (!agreePrivacyFlag) {
            Log.e(TAG, "${message}\nSTACK:" + Log.getStackTraceString(Throwable()))
            return false
        }
        return true
    }

    /**
     * This takes no arguments and only sets the flag. Values are cached from then on, as gated
     * calls start reaching the platform. Calling it again only logs again.
     */
    fun agreePrivacy() {
        agreePrivacyFlag = true
        Log.i(TAG, "Agree Privacy")
    }

}
