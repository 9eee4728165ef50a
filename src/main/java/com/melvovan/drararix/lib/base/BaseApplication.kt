/*
 * Sets up the whole process when it starts. It installs MultiDex, builds the shared HTTP client
 * and its interceptors, configures the common business SDK, and then starts the feature modules
 * loaded through LifecycleLoader. initAfterPrivacy is called from onCreate only when the stored
 * "key_show_terms" flag is false. Memory callbacks and termination are passed on to the loaded
 * module lifecycles. Subclasses must supply initRouter and may override initModules.
 */
package com.melvovan.drararix.lib.base

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import appcontext.AppContextHolder
import appinfo.AppRegistry
import attribution.AttributionParams
import app.bootstrap.AnalyticsTrackerRegistrar
import app.bootstrap.LoginRequestFilter
import bootstrap.RegistrationObserver
import cache.CacheInterceptor
import com.pelnemex.common.business.CommonBusinessApplication
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.builder.FlyerBuilder
import com.pelnemex.common.business.builder.LogBuilder
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import com.pelnemex.data.cipher.GatewayApi
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import com.melvovan.attribution.export.IAttributionService
import core.CacheKey
import app.norlanex.AttributionCallback
import app.http.HttpClient
import app.instances.InstanceHolder
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.kv.KvStore
import lifecycle.LifecycleLoader
import app.network.CutoutPointsInterceptor
import app.network.JsonResponseInterceptor
import app.network.NetworkCacheHelper
import app.network.TokenRefreshInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import network.CacheHolder
import router.Router
import event.track.FacebookTracker
import app.user.CacheReadErrorHandler
import app.user.downloadVideos
import app.user.FunctionSolnoNorManager
import app.user.ReadUserInfoCacheCoroutine
import app.user.UserManager

abstract class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here, before onCreate, lets classes in secondary dex files load once onCreate
        // runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so code reached later in onCreate can read instance; because it is
        // lateinit, any read before this line throws UninitializedPropertyAccessException.
        instance = this

        // Runs before the Router navigation inside initAfterPrivacy, which may be reached later in
        // this method.
        initRouter()

        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Only this first call passes a builder with 30-second connect, read, write and call
        // timeouts; every later call passes null and adds interceptors, so this call must stay
        // first.
        HttpClient.getInstance(
            clientBuilder.connectTimeout(30, unit)
                .readTimeout(30, unit)
                .writeTimeout(30, unit)
                .callTimeout(30, unit)
        )

        // Registers the cache interceptor only once
        val cacheKey = CacheKey()
        // Holding CacheHolder.lock keeps the containsKey check and the insert together with
        // respect to other code that locks it.
        synchronized(CacheHolder.lock) {
            val interceptors = CacheHolder.map
            if (!interceptors.containsKey(cacheKey)) {
                interceptors[cacheKey] = CacheInterceptor()
                HttpClient.getInstance(null).addInterceptor(interceptors[cacheKey] as CacheInterceptor)
            }
        }

        HttpClient.getInstance(null).addInterceptor(TokenRefreshInterceptor())

        HttpClient.getInstance(null).addInterceptor(CutoutPointsInterceptor())

        HttpClient.getInstance(null).addInterceptor(JsonResponseInterceptor(LoginRequestFilter()))

        val loggingInterceptor = HttpLoggingInterceptor()
        // With Level.NONE the logging interceptor passes traffic through without logging anything.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        HttpClient.getInstance(null).addInterceptor(loggingInterceptor)

        NetworkCacheHelper.instance.init()

        val builder = LogBuilder()
        builder.printLog = false
        builder.tag = "DraraRix"

        // The same "479" id is also set as flyerBuilder.proId and through setProId, so all three
        // must change together.
        AppRegistry.register("479", "Android Drararix Photo Editor", packageName)

        val flyerBuilder = FlyerBuilder()
        flyerBuilder.proId = "479"
        flyerBuilder.afDevKey = "YOUR_APPSFLYER_DEV_KEY"

        GatewayApi.initFlag1(1101, "")

        // Defaults to true when nothing is stored, so on a first launch initAfterPrivacy is not
        // called here.
        val showTerms = KvStore.getInstance().getBoolean("key_show_terms", true)

        // init() ends the chain after the setters have supplied the log, attribution, crash and
        // product settings; showTerms decides whether the SDK waits for privacy consent.
        CommonBusinessApplication.getInstance()
            .applicationOnCreate(this)
            .setLogBuilder(builder)
            .setFlyerBuilder(flyerBuilder, AttributionCallback())
            .setReleaseUploadCrash(true)
            .setProId("479")
            .setInitAfterAgreePrivacy(showTerms)
            .init()

        if (!showTerms) {
            initAfterPrivacy()
        }


        Log.d("TrackerApplication", "init over!!")

        // Registered with observe-forever semantics and never removed in this class.
        LiveEventBus.get()
            .with("flyer_conversion_registration", java.util.Map::class.java)
            .myObserveForever(RegistrationObserver())

        LifecycleLoader.load("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$LoginApplicationLike\$\$Proxy")
        LifecycleLoader.load("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$MainApplicationLike\$\$Proxy")
        LifecycleLoader.load("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$VipApplicationLike\$\$Proxy")
        LifecycleLoader.load("com.hm.iou.lifecycle.apt.proxy.AppLife\$\$CutoutApplicationLike\$\$Proxy")

        val appLifecycles = LifecycleLoader.getApplications()
        if (appLifecycles.isNotEmpty()) {
            // Modules get onCreate in the order LifecycleComparator sets, not in the order they
            // were loaded.
            Collections.sort(appLifecycles, LifecycleLoader.LifecycleComparator())
            appLifecycles.forEach { appLifecycle ->
                appLifecycle.onCreate(this)
            }
        }
    }

    /**
     * Android calls onTerminate only on emulators, so this release should not be relied on for
     * real devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        LifecycleLoader.release()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val appLifecycles = LifecycleLoader.getApplications()
        if (appLifecycles.isNotEmpty()) {
            appLifecycles.forEach { appLifecycle ->
                appLifecycle.onLowMemory()
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Each trim level is passed on to the loaded modules.
        val appLifecycles = LifecycleLoader.getApplications()
        if (appLifecycles.isNotEmpty()) {
            appLifecycles.forEach { appLifecycle ->
                appLifecycle.onTrimMemory(level)
            }
        }
    }

    /**
     * An override that skips super loses the privacy hook, module init, tracking, the user cache
     * read and attribution; agreePrivacy runs first so the steps after it run after consent.
     */
    open fun initAfterPrivacy() {
        AsmPrivacyHookHelper.agreePrivacy()
        initModules()
        // The second argument is true only when the distribution is not mainland.
        FacebookTracker(this, !AppConfig.distribution().isMainland, AnalyticsTrackerRegistrar())
        val userManager = UserManager.getInstance()
        // On success the cached user is logged and fresh user info is then requested from the
        // server.
        val readUserInfoCache = ReadUserInfoCacheCoroutine(userManager)
        // No cached user (null) goes to the error block, which requests the user info.
        userManager.launchBlock(notifyListeners = false, handleVip = false, block = { readUserInfoCache.invoke()!! }, onSuccess = {
            Logger.d("UserManager", "Read cache user info: $it")
            userManager.requestUserInfo()
        }, onError = CacheReadErrorHandler(userManager))
        AttributionParams.collect()
        // When navigation returns null, initialize is skipped.
        Router.getInstance().navigation(IAttributionService::class.java)?.initialize()
        // Launched in InstanceHolder's scope and not awaited, so initAfterPrivacy returns before
        // the downloads finish.
        InstanceHolder.getInstance().scope.launch { downloadVideos(FunctionSolnoNorManager.getInstance()) }
    }

    /**
     * Empty hook that runs right after agreePrivacy.
     */
    open fun initModules() {}

    abstract fun initRouter()

    companion object {
        // Only onCreate assigns it, because the setter is private.
        lateinit var instance: BaseApplication private set
    }
}
