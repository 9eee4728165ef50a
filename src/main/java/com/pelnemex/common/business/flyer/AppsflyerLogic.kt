/*
 * Wires install attribution and analytics reporting into one process-wide instance. A caller
 * chains attachApplication and the optional setters, then calls init(), which registers the
 * conversion observers and starts MyFlyer attribution. If a cached attribution id is valid, only
 * an activate event is sent; otherwise an AttributionTask runs on the long pool. Results come back
 * through the static onMyFlyerAttribution and onDownloadAttribution. Success updates the app type
 * and starts action statistics, while a MyFlyer failure falls back to an RxJava
 * download-attribution chain. startActionStatistics does its work only once, guarded by
 * ActionStatisticsLogic.started under a class lock.
 */
package com.pelnemex.common.business.flyer

import analytics.FirebaseTracker
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.pelnemex.common.PermissionsChecker
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.api.domain.Meta
import com.pelnemex.common.business.builder.FlyerBuilder
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.pelnemex.data.cipher.GatewayApi
import com.pelnemex.tracker.bean.AttributionResponse
import downloadflyer.DownloadAttributionConsumer
import downloadflyer.DownloadAttributionMapper
import downloadflyer.DownloadAttributionSource
import downloadflyer.DownloadFlyer
import errorhandler.DownloadErrorConsumer
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import myflyer.AttributionTask
import myflyer.DeviceIdCache
import myflyer.MyFlyer
import myflyer.MyFlyerEvent
import statistics.ActionStatisticsLogic
import statistics.ReportLastRunTask
import statistics.RunTimeTask

/**
 * Private constructor: the single instance is built when the nested Instance object is first
 * initialised, and getInstance returns it. The setters below change its fields without
 * synchronisation.
 */
class AppsflyerLogic private constructor() {
    private val TAG = "AppsflyerLogic"

    object Instance {
        val INSTANCE = AppsflyerLogic()
    }

    /**
     * attachApplication must run before init(), because initMyFlyer, the registration observer,
     * purchaseConversion, initDownloadFlyer and startActionStatistics read this lateinit field and
     * would throw if it were unset.
     */
    private lateinit var application: Application

    /**
     * When null, initMyFlyer takes proId from AppConfig.meta() instead.
     */
    private var flyerBuilder: FlyerBuilder? = null
    private var builtInAppType: String? = null
    private var flyerCallback: FlyerCallback? = null

    companion object {
        @JvmStatic
        fun getInstance(): AppsflyerLogic {
            return Instance.INSTANCE
        }

        /**
         * The register event always goes to MyFlyerEvent, but it goes to Firebase as af_sign_up
         * only when FirebaseTracker.context is set. The method parameter is added only when type
         * is non-null.
         */
        private fun trackRegisterEvent(context: Context?, type: String?) {
            MyFlyerEvent.report(MyFlyerEvent.Type.register, null, null)
            if (FirebaseTracker.context != null) {
                val bundle = Bundle()
                type?.let {
                    bundle.putString("method", type)
                }
                FirebaseTracker.firebaseAnalytics.logEvent("af_sign_up", bundle)
            }
        }

        @JvmStatic
        fun trackCustomEvent(context: Context?, eventName: String?, paramsMap: Map<String, Any>?) {
        }

        @JvmStatic
        fun trackCustomEvent(context: Context?, eventName: String?) {
        }

        /**
         * The purchase event is reported with an empty parameter map.
         */
        private fun trackPurchaseEvent(context: Context?) {
            val paramsMap = HashMap<String, Any>()
            MyFlyerEvent.report(MyFlyerEvent.Type.purchase, paramsMap, null)
            if (FirebaseTracker.context != null) {
                FirebaseTracker.firebaseAnalytics.logEvent("af_purchase", null)
            }
        }

        @JvmStatic
        fun trackPurchasePageEvent(context: Context, productId: String?, proId: String?) {
        }

        @JvmStatic
        fun trackCheckoutEvent(context: Context?, eventName: String?, failType: String?, orderTime: Float) {
            MyFlyerEvent.report(MyFlyerEvent.Type.checkout, null, null)
            if (FirebaseTracker.context != null) {
                FirebaseTracker.firebaseAnalytics.logEvent("af_begin_checkout", null)
            }
        }

        @JvmStatic
        fun trackFirstInstallEvent(context: Context?) {
        }

        /**
         * Static bridges let AppsflyerLogicHolder users and ObserverDispatcher reach the private
         * instance methods, given an explicit AppsflyerLogic.
         */
        @JvmStatic
        fun onMyFlyerAttribution(logic: AppsflyerLogic, myFlyerId: String?, attributionChannelCode: String?, isAttributeSuc: Boolean) {
            logic.myFlyerAttribution(myFlyerId, attributionChannelCode, isAttributeSuc)
        }

        @JvmStatic
        fun onDownloadAttribution(logic: AppsflyerLogic, attributionChannelCode: String?) {
            logic.downloadAttribution(attributionChannelCode)
        }

        @JvmStatic
        fun onPurchaseConversion(logic: AppsflyerLogic, conversionPurchaseData: MutableMap<*, *>?) {
            logic.purchaseConversion(conversionPurchaseData)
        }
    }

    /**
     * Android API levels compared against Build.VERSION.SDK_INT.
     */
    val OS_ANDROID_6 = 23
    val OS_ANDROID_9 = 28
    val OS_ANDROID_10 = 29

    /**
     * Each setter returns this, so calls can be chained, e.g.
     * getInstance().attachApplication(app).setBuiltInAppType(t).init().
     */
    fun setBuiltInAppType(builtInAppType: String?): AppsflyerLogic {
        this.builtInAppType = builtInAppType
        return this
    }

    fun setFlyerBuilder(flyerBuilder: FlyerBuilder?, flyerCallback: FlyerCallback?): AppsflyerLogic {
        this.flyerBuilder = flyerBuilder
        this.flyerCallback = flyerCallback
        return this
    }

    fun attachApplication(application: Application): AppsflyerLogic {
        this.application = application
        return this
    }

    /**
     * 下载参数上报
     */
    private fun initDownloadFlyer() {
        // Double-checked locking on the DownloadFlyer class keeps two concurrent attribution
        // failures from each creating a DownloadFlyer.
        if (DownloadFlyer.instance == null) {
            synchronized(DownloadFlyer::class.java) {
                if (DownloadFlyer.instance == null) {
                    DownloadFlyer.instance = DownloadFlyer()
                }
            }
        }
        val downloadFlyer = DownloadFlyer.instance
        val context = application.applicationContext
        // The holder carries this instance so the source and both consumers can call back into
        // onDownloadAttribution.
        val callback = AppsflyerLogicHolder(this)
        val source = DownloadAttributionSource(context, callback, downloadFlyer)
        // Pipeline: the source emits, the mapper transforms with the context, and both
        // subscription and delivery run on the io scheduler, so neither consumer runs on the main
        // thread.
        val created = Observable.create(source)
        val mapper = DownloadAttributionMapper(context)
        val mapped = created.map(mapper)
        val scheduler = Schedulers.io()
        // The checks here match RxJava's own argument checks for subscribeOn and observeOn.
        // Flowable.bufferSize() comes from the rx2.buffer-size property, which defaults to 128.
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        val subscribed = mapped.subscribeOn(scheduler)
        val bufferSize = Flowable.bufferSize()
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        // With delayError set to false, an error is delivered to DownloadErrorConsumer ahead of
        // any items still queued.
        val observed = subscribed.observeOn(scheduler, false, bufferSize)
        val onSuccess = DownloadAttributionConsumer(context, callback, downloadFlyer)
        val onError = DownloadErrorConsumer(downloadFlyer, callback)
        observed.subscribe(onSuccess, onError)
    }

    /**
     * 第三方投放数据上报
     */
    private fun initMyFlyer() {
        val flyerBuilder = this.flyerBuilder
        // Precedence: the builder's proId wins, and AppConfig meta is used only when no builder
        // was set.
        val proId = if (flyerBuilder == null) AppConfig.meta().proId else flyerBuilder.proId

        val myFlyer = MyFlyer.Holder.INSTANCE
        myFlyer.proId = proId //更新项目ID
        myFlyer.appType = builtInAppType
        myFlyer.callback = AppsflyerLogicHolder(this)
        myFlyer.context = application.applicationContext
        // App type fallback: builtInAppType first, then the meta's buildInAppType, and if that is
        // empty the meta is reloaded with the context. For example, with builtInAppType null, an
        // empty meta value, and "x" after loading, appType becomes "x". If the value is still
        // empty, appType is left as it was.
        if (TextUtils.isEmpty(myFlyer.appType)) {
            var buildInAppType = AppConfig.meta().buildInAppType
            if (TextUtils.isEmpty(buildInAppType)) {
                val meta: Meta = AppConfig.meta()
                meta.loadMetaData(myFlyer.context)
                buildInAppType = meta.buildInAppType
            }
            if (TextUtils.isEmpty(myFlyer.appType) && !TextUtils.isEmpty(buildInAppType)) {
                myFlyer.appType = buildInAppType
            }
        }
        val context = myFlyer.context
        var bean: AttributionResponse.DataBean?
        // 读取本地缓存的归因结果
        try {
            val sharedPreferences = context.getSharedPreferences("MyflyerConfig", Context.MODE_PRIVATE)
            val attributionId = sharedPreferences.getString("AttributionIdCache", null)
            val attributionResult = sharedPreferences.getString("AttributionResultCache", null)
            val attributionState = sharedPreferences.getInt("AttributionStateCache", -1)
            bean = AttributionResponse.DataBean(attributionId, attributionResult, attributionState)
        } catch (e: Exception) {
            e.printStackTrace()
            bean = null
        }
        myFlyer.attributionData = bean
        // A valid cached id skips network attribution entirely and only reports activate.
        if (bean != null && bean.isIdValid()) {
            MyFlyerEvent.report(MyFlyerEvent.Type.activate, null, myFlyer.eventListener)
        } else {
            ThreadManager.getLongPool().execute(AttributionTask(myFlyer))
        }
    }

    /**
     * A null or empty code changes nothing, and flyerCallback is not notified.
     */
    private fun changeAppType(attributionChannelCode: String?) {
        if (!TextUtils.isEmpty(attributionChannelCode)) {
            AppConfig.meta().updateAppType(attributionChannelCode)
            flyerCallback?.onAttributionFinish(attributionChannelCode)
        }
    }

    /**
     * Attribution is retried only when all of these hold: init has set myFlyer.context, the SDK is
     * below 29, the last attribution did not succeed, no IMEI is cached, READ_PHONE_STATE is
     * granted, and proId is non-empty. For example, on API 28 with a failed attribution, no cached
     * IMEI, the permission granted and proId "p", the task runs; on API 29 nothing happens.
     */
    fun reportTrackSession() {
        val myFlyer = MyFlyer.Holder.INSTANCE
        if (myFlyer.context != null) {
            if (Build.VERSION.SDK_INT < OS_ANDROID_10) {
                val isAttributeSuccess = myFlyer.attributionData?.isAttributeSuccess() ?: false
                //android 10及以上没有读取权限，不在进行imei的操作
                if (!isAttributeSuccess && TextUtils.isEmpty(DeviceIdCache.imei)) {
                    if (!PermissionsChecker.lacksPermissions(myFlyer.context, android.Manifest.permission.READ_PHONE_STATE)) {
                        if (!TextUtils.isEmpty(myFlyer.proId)) {
                            ThreadManager.getLongPool().execute(AttributionTask(myFlyer))
                        }
                    }
                }
            }
        }
    }

    /**
     * The conversion observers are registered before attribution starts. attachApplication must
     * already have been called.
     */
    fun init() {
        observerConversion()
        initMyFlyer()
    }

    /**
     * True only below API 29, matching the gate in reportTrackSession.
     */
    fun isNeedAuthGetIMEI(): Boolean {
        return Build.VERSION.SDK_INT < OS_ANDROID_10
    }

    @Suppress("UNCHECKED_CAST")
    private fun observerConversion() {
        // The cast is unchecked because ObserverDispatcher is an Observer<Any?>. Kind 0 routes
        // each value to onPurchaseConversion on this instance.
        LiveEventBus.get().with("flyer_conversion_purchase", Map::class.java)
            .myObserveForever(ObserverDispatcher(this, 0) as Observer<Map<*, *>>)
        // If method holds a non-String value, the cast throws and the exception is caught, leaving
        // method null. The register event is still tracked.
        LiveEventBus.get().with("flyer_conversion_registration", Map::class.java).myObserveForever { map ->
            Logger.d(TAG, "conversion registration success.")
            var method: String? = null
            if (map != null) {
                try {
                    if (map.containsKey("method")) {
                        method = map["method"] as String?
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            trackRegisterEvent(application.applicationContext, method)
        }
    }

    /**
     * The self-attribution id is saved whether or not attribution succeeded. On failure,
     * initDownloadFlyer runs and its result later arrives through downloadAttribution.
     */
    private fun myFlyerAttribution(myFlyerId: String?, attributionChannelCode: String?, isAttributeSuc: Boolean) {
        Logger.d(TAG, "original channel : ${builtInAppType ?: ""}")
        Logger.d(TAG, "MyFlyer onAttribution: $attributionChannelCode")
        /**
         * 保存投放中心统计的 id
         */
        AppConfig.meta().saveSelfAttributionId(myFlyerId)
        if (isAttributeSuc) {
            changeAppType(attributionChannelCode)
            startActionStatistics()
        } else {
            initDownloadFlyer()
        }
    }

    /**
     * Statistics start even when the download attribution returned no channel code.
     */
    private fun downloadAttribution(attributionChannelCode: String?) {
        if (!TextUtils.isEmpty(attributionChannelCode)) {
            changeAppType(attributionChannelCode)
        }
        startActionStatistics()
    }

    private fun purchaseConversion(conversionPurchaseData: MutableMap<*, *>?) {
        Logger.d(TAG, "conversion purchase success.")
        trackPurchaseEvent(application.applicationContext)
    }

    /**
     * If the signature check fails, statistics never start and the started flag stays false, so a
     * later call can try again.
     */
    private fun startActionStatistics() {
        if (!GatewayApi.checkSignature(application.applicationContext)) {
            return
        }
        val context = application.applicationContext
        // The class lock plus the started flag make the body run once; later calls from either
        // attribution path do nothing.
        synchronized(ActionStatisticsLogic::class.java) {
            if (!ActionStatisticsLogic.started) {
                ActionStatisticsLogic.started = true
                ActionStatisticsLogic.startTime = System.currentTimeMillis()
                // 上次缓存的开始时间与运行时长
                val lastStartTime: Long = if (context != null) {
                    try {
                        context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE)
                            .getLong("StartTimeTempCache", 0L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    0L
                }
                val lastRunTime: Long = if (context != null) {
                    try {
                        context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE)
                            .getLong("RunTimeTempCache", 0L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    0L
                }
                // times[0] is the cached start time, or the current start when none is cached.
                // times[1] is the cached run time, or 0. For example, with no cache the array is
                // [now, 0]; with cached values 1000 and 5000 it is [1000, 5000].
                val times = longArrayOf(
                    if (lastStartTime <= 0L) ActionStatisticsLogic.startTime else lastStartTime,
                    if (lastRunTime <= 0L) 0L else lastRunTime
                )
                // The previous session's values are already captured in times, so overwriting the
                // cache afterwards does not affect this report.
                ThreadManager.getLongPool().execute(ReportLastRunTask(context, times))
                val startTime = ActionStatisticsLogic.startTime
                if (context != null) {
                    try {
                        context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE).edit()
                            .putLong("StartTimeTempCache", startTime).apply()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The run time is reset for the new session, any earlier timer is cancelled, and
                // RunTimeTask first runs after 5000 ms and then every 10000 ms.
                ActionStatisticsLogic.saveRunTime(context, 0L)
                val timer = ActionStatisticsLogic.timer
                if (timer != null) {
                    timer.cancel()
                    ActionStatisticsLogic.timer = null
                }
                val newTimer = Timer()
                ActionStatisticsLogic.timer = newTimer
                newTimer.schedule(RunTimeTask(context), 5000L, 10000L)
            }
        }
    }
}
