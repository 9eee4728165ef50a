/*
 * Deletes log, cache and cutout files, clears the in-memory bitmap cache, wipes Glide's disk cache
 * at most once a week, works out a distribution type and then emits one Unit. The public invoke
 * forwards to a private extension on the emitter, so every step runs in the collector's coroutine
 * before the emit. The distribution type is resolved by falling through sources in order: the
 * channel prefix, the SIM country code, the APK channel map and the manifest metadata, with
 * MAINLAND as the final default.
 */
package app.actions

import android.content.pm.PackageManager
import android.text.TextUtils
import app.bitmap.BitmapCacheHelper
import channel.ApkChannelReader
import com.pelnemex.common.business.api.domain.Distribution
import com.pelnemex.common.function.DeviceInfoUtil
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.Glide
import distribution.convert2DistributionType
import flow.Emitter
import java.io.File
import app.kv.KvStore
import app.core.IoUtils

/**
 * description: 清除过期数据
 */
class ClearCacheAgingDataCoroutine(private val helper: MainLogicHelper) {
    suspend operator fun invoke(flowCollector: Emitter<Unit>) {
        flowCollector.invoke()
    }

    private suspend fun Emitter<Unit>.invoke() {
        val activity = helper.activity
        // getExternalFilesDir returns null when external storage is unavailable, so Logs then
        // resolves under the internal filesDir.
        IoUtils.deleteDirectoryContents((activity.applicationContext.getExternalFilesDir(null)?.absolutePath
            ?: activity.applicationContext.filesDir.absolutePath) + File.separator + "Logs")
        // The fallback here is cacheDir rather than filesDir, so without external storage the
        // Cache folder lives inside the internal cache directory.
        IoUtils.deleteDirectoryContents((activity.applicationContext.getExternalFilesDir(null)?.absolutePath
            ?: activity.applicationContext.cacheDir.absolutePath) + File.separator + "Cache")
        IoUtils.deleteRecursively(File(activity.applicationContext.cacheDir.absolutePath + File.separator + "cutout"))
        BitmapCacheHelper.instance.clearMemory()
        IoUtils.deleteRecursively(File(BitmapCacheHelper.getCachePath("cutout")))
        // A stored value of 0 is treated as "never cleared", which forces a wipe on the first run.
        val lastClearGlideTime = KvStore.instance.getLong("key_glide_clear_time")
        // 上次清除Glide缓存时间距离现在大于一周则进行清除
        if (lastClearGlideTime == 0L || System.currentTimeMillis() - lastClearGlideTime > 7 * 24 * 60 * 60 * 1000L) {
            // A week is 7*24*60*60*1000 = 604,800,000 ms. Glide requires clearDiskCache to run off
            // the main thread.
            Glide.get(activity.applicationContext).clearDiskCache()
            // The time is saved only after a successful clear, so a throwing clear is retried on
            // the next run.
            KvStore.instance.setLong("key_glide_clear_time", System.currentTimeMillis())
        }
        // 获取分发信息
        getDistributionInfo()
        // Any exception in the steps above ends the flow before this emit, so the collector sees
        // either the Unit or the error.
        emit(Unit)
    }

    private fun getDistributionInfo(): Distribution.DistributionType? {
        var distributionType: Distribution.DistributionType? = null
        val context = helper.activity
        val appContext = context.applicationContext
        val channel = DeviceInfoUtil.getAppChannel(appContext)
        // A channel starting with "chn-google" skips every other check and yields OVERSEAS.
        if (channel == null || !channel.startsWith("chn-google")) {
            // mcc is 0 when the country code is unknown, which leaves the type null and moves on
            // to the APK channel map. 460 gives MAINLAND, and any other positive code, such as
            // 234, gives OVERSEAS.
            val mcc = appContext.resources.configuration.mcc
            Logger.d(
                "Distribution",
                "mcc: $mcc"
            )
            if (mcc > 0) {
                // 460 is the mobile country code of mainland China
                distributionType = if (mcc == 460) {
                    Distribution.DistributionType.MAINLAND
                } else {
                    Distribution.DistributionType.OVERSEAS
                }
            }

            if (distributionType == null) {
                try {
                    // The inner catch turns a failure to read sourceDir into null, so the channel
                    // reader is simply skipped.
                    val apkPath = try {
                        appContext.applicationInfo?.sourceDir
                    } catch (e: Throwable) {
                        null
                    }
                    val channelInfo =
                        if (TextUtils.isEmpty(apkPath)) null else ApkChannelReader.getMap(File(apkPath!!))
                    val distributionTypeNum = channelInfo?.get("DISTRIBUTION_TYPE")
                    Logger.d(
                        "Distribution",
                        "Walle distributionType: $distributionTypeNum"
                    )
                    // A non-numeric value makes toInt throw, and the catch below resets the type
                    // to null so the metadata source is tried.
                    distributionType = distributionTypeNum?.toInt()?.convert2DistributionType()
                } catch (e: Exception) {
                    distributionType = null
                }
            }

            if (distributionType == null) {
                try {
                    val packageName = appContext.packageName
                    // A missing metaData bundle throws, which the empty catch swallows. A missing
                    // key reads as 0 before conversion.
                    val distributionTypeNum = appContext.packageManager
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        .metaData.getInt("distribution_type")
                    Logger.d(
                        "Distribution",
                        "MetaData distributionType: $distributionTypeNum"
                    )
                    distributionType = distributionTypeNum.convert2DistributionType()
                    Logger.d(
                        "Distribution",
                        "MetaData convert2DistributionType: $distributionType"
                    )
                } catch (e: Exception) {
                }
            }

            if (distributionType == null) {
                distributionType = Distribution.DistributionType.MAINLAND
            }
        } else {
            distributionType = Distribution.DistributionType.OVERSEAS
            Logger.d("Distribution", "Google Play Channel.")
        }
        Logger.d(
            "Distribution",
            "loadDistributionInfo distributionType: $distributionType"
        )
        return distributionType
    }
}
