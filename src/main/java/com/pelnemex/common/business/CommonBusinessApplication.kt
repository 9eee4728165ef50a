/*
 * Configures and starts a shared set of app services from one chained builder object: callers set
 * options with the setters, pass the Application through applicationOnCreate, and then call init.
 * init requires a non-empty proId and pushes it into AppConfig. It then starts, in this order, the
 * file logger, the release crash handler, the native gateway crypto and the HTTP client factory.
 * The consent-gated services (the User-Agent header, the flyer logic and Analytics) start at once
 * unless setInitAfterAgreePrivacy(true) was called. In that case they start only when a consent
 * flag saved in SpUtils is found, or when initAfterAgreePrivacy is called directly.
 */
package com.pelnemex.common.business

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import com.pelnemex.common.SpUtils

import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.builder.FlyerBuilder
import com.pelnemex.common.business.builder.LogBuilder
import com.pelnemex.common.business.builder.SupportBuilder
import com.pelnemex.common.business.crasherror.CrashHandler
import com.pelnemex.common.business.flyer.AppsflyerLogic
import com.pelnemex.common.business.flyer.FlyerCallback
import com.pelnemex.common.business.utils.AppStorageUtil
import com.pelnemex.common.date.DateShowUtil
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.logger.SaveLogTool
import com.pelnemex.common.storage.StoragePath
import com.pelnemex.plugin.asm.privacy.AsmPrivacyHookHelper
import cutout.gateway.GatewayCrypto
import analytics.Analytics
import config.DefaultSdkConfig
import config.ProIdConfig
import httpclient.HttpClientFactory
import httpheader.HttpHeaders
import httpconfig.HttpClientConfig
import product.ProductNameMap
import java.io.File
import java.io.IOException

/**
 * Setters only store values in fields that init reads, so every setter meant to take effect must
 * be called before init.
 */
class CommonBusinessApplication {
    /**
     * Stored with the package name in front, so the consent flag is kept per package;
     * initAfterAgreePrivacy writes it and initModel reads it.
     */
    private val SP_AGREE_PRIVACY_KEY = "agree_privacy_key"
    private var flyerCallback: FlyerCallback? = null

    private var TAG = "CommonBusinessApplication"
    /**
     * The default false means the consent-gated modules start during init.
     */
    private var isInitAfterAgreePrivacy = false //是否在同意隐私协议后初始化相关api
    private var logBuilder: LogBuilder? = null //日志配置
    private var flyerBuilder: FlyerBuilder? = null //flyer配置
    private var supportBuilder: SupportBuilder? = null  //support配置
    private var proId: String? = null  //proId
    /**
     * Default true: release builds install the crash handler unless this is turned off, and debug
     * builds skip it either way.
     */
    private var releaseUploadCrash: Boolean = true  //是否开启 上传Native崩溃日志 功能

    object Instance {
        /**
         * Created when Instance is first touched; getInstance always returns this object.
         */
        val INSTANCE = CommonBusinessApplication()
    }

    companion object {
        @JvmStatic
        fun getInstance(): CommonBusinessApplication {
            return Instance.INSTANCE
        }

        /**
         * Set only by applicationOnCreate and null until then, while initModel and
         * initAfterAgreePrivacy dereference it with !!.
         */
        private var mContext: Context? = null

        @JvmStatic
        fun getContext(): Context? {
            return mContext
        }

        private var mApplication: Application? = null

        @JvmStatic
        fun getApplication(): Application? {
            return mApplication
        }
    }

    /**
     * Called before the try block in init, so a missing proId throws out of init instead of being
     * logged.
     */
    private fun checkParameter() {
        if (TextUtils.isEmpty(proId)) {
            throw RuntimeException("未设置proId，请调用CommonBusinessApplication.setProId(proId)接口，进行设置")
        }
    }

    /**
     * 初始化common模块
     */
    fun init(): CommonBusinessApplication {
        checkParameter()
        // Exceptions from here on are logged and swallowed, including the NullPointerException
        // when applicationOnCreate was not called, and init still returns this; later steps after
        // the failing one do not run.
        try {
            initParameter()
            initModel()
        } catch (e: Exception) {
            Logger.e(e, "$TAG initModel ex")
        }
        return this
    }

    /**
     * 获取保存日志的路径
     * @return 日志路径
     */
    private fun getLogPath(): String {
        // Prunes entries older than 345600000 ms (four days) on a background pool. The call is not
        // awaited, so the pruning runs alongside the rest of start-up.
        asyncDeleteAgedFileOrDir(
            AppStorageUtil.LOG_DIR,
            345600000L
        )
        val today = DateShowUtil.getToday()
        // Gives one directory per day, e.g. LOG_DIR/<today>/running_log.txt with today as
        // DateShowUtil.getToday formats it.
        val path = "${AppStorageUtil.LOG_DIR}${File.separator}$today"
        AppStorageUtil.createDir(path)
        val filePath = path + File.separator + "running_log.txt"
        val file = File(filePath)
        if (!file.exists()) {
            try {
                //在指定的文件夹中创建文件
                file.createNewFile()
            } catch (e: IOException) {
                // A failure to create the file is only printed, and the path is still returned to
                // the logger.
                e.printStackTrace()
            }
        }
        return filePath
    }

    /**
     * 初始化
     */
    private fun initModel() {
        // The logger goes first so that the Logger.d calls in the later steps reach the configured
        // log tool.
        initLoggerModel()
        initCrashHandler()
        initGatewayModel()
        initOkHttp()
        // With gating on, the gated modules start only if an earlier initAfterAgreePrivacy call
        // saved the flag. Otherwise the host app must call initAfterAgreePrivacy itself after the
        // user consents.
        if (isInitAfterAgreePrivacy) {
            if (SpUtils.getBoolean(mContext, mContext!!.packageName + SP_AGREE_PRIVACY_KEY, false)) {
                initAfterAgreePrivacy()
            }
        } else {
            initAfterAgreePrivacy()
        }
    }

    /**æ
     * 同意隐私协议后，初始化common中一些需要在隐私协议之后才初始化的api模块
     */
    fun initAfterAgreePrivacy() {
        // Saves consent first, so that on later launches initModel runs this method by itself even
        // with gating on.
        SpUtils.putBoolean(mContext, mContext!!.packageName + SP_AGREE_PRIVACY_KEY, true)
        initSupportModule()
        // getApplication()!! throws unless applicationOnCreate ran. flyerBuilder and flyerCallback
        // are null if setFlyerBuilder was never called.
        AppsflyerLogic.getInstance().attachApplication(getApplication()!!).setBuiltInAppType(
            AppConfig.meta().getBuildInAppType()
        ).setFlyerBuilder(flyerBuilder, flyerCallback).init()

        Analytics.AnalyticsHolder.instance.run {
            setApp(getApplication())
            setProIdConfig(ProIdConfig(proId))
            setSdkConfig(DefaultSdkConfig())
        }
    }

    /**
     * init support module
     */
    private fun initSupportModule() {
        // A non-empty proId from supportBuilder overrides the one from setProId, but only for
        // building the User-Agent.
        var proId = this@CommonBusinessApplication.proId
        supportBuilder?.let {
            if (!TextUtils.isEmpty(it.getProId())) {
                proId = it.getProId()
            }
        }
        mApplication!!.applicationContext
        // A proId missing from the map gives null and leaves serviceName empty, so the agent ends
        // with "/" followed by the version name.
        val currServiceName = ProductNameMap.names[proId]
        val versionName = AppConfig.version().getVersionName()

        var serviceName = ""
        if (currServiceName != null) {
            serviceName = currServiceName.replace(" ", "")
        }

        val versionSystem = Build.VERSION.RELEASE
        // Falls back to 0.0 when RELEASE is empty or is the text null in any letter case.
        val version = if (TextUtils.isEmpty(versionSystem) || versionSystem.equals(
                "null",
                ignoreCase = true
            )
        ) {
            "0.0"
        } else {
            versionSystem
        }

        // Example result: Mozilla/5.0 (Linux; Android 13; M1; B1) CommLib/1.0.1 MyApp/2.3.0.
        val header = StringBuilder()
        header.append("Mozilla/5.0 (Linux; Android ")
            .append(version)
            .append("; ")
            .append(Build.MODEL)
            .append("; ")
            .append(Build.BRAND)
            .append(") CommLib/")
            .append("1.0.1")
            .append(" ")
            .append(serviceName)
            .append("/")
            .append(versionName)

        //去掉所有非ascii字符
        val sb = StringBuilder()
        val len = header.length
        for (i in 0 until len) {
            val c = header[i]
            // Only printable ASCII from 32 to 126 is kept. Accented or CJK characters in a model
            // or brand name are dropped, and so are tabs and newlines.
            if (c.code in 32..126) {
                sb.append(c)
            }
        }
        // Stored in the shared HttpHeaders.headers map, so the header exists only after the
        // consent-gated start-up has run.
        HttpHeaders.headers.put("User-Agent", sb.toString())
    }

    /**
     * 初始化OkHttp模块
     */
    private fun initOkHttp() {
        // Host name and certificate checks are both left on.
        HttpClientFactory.getInstance(null).init(
            HttpClientConfig(
                isNeedSkipHostnameVerifier = false,
                isNeedSkipSSLCertVerifier = false
            )
        )
    }

    /**
     * 异步删除给定路径下的文件
     * @param dir 给定路径
     * @param time 保留时长(毫秒)
     */
    private fun asyncDeleteAgedFileOrDir(dir: String?, time: Long) {
        // Runs in the background on ThreadManager's long pool, and the caller never learns whether
        // the deletion succeeded.
        ThreadManager.getLongPool().execute { AppStorageUtil.deleteAgedFileOrDir(dir, time) }
    }

    /**
     * 初始化日志模块，包括是否写入本地日志等
     */
    private fun initLoggerModel() {
        // getLogPath runs even when logBuilder supplies its own save dir, so today's file and the
        // pruning task are always created.
        var logFile = getLogPath()
        // Defaults are the daily log file, printing only in debug builds and the tag "pelnemex".
        // A logBuilder's isPrintLog always replaces the debug default.
        var printLog = AppConfig.meta().isDebug()
        var tag = "pelnemex"
        logBuilder?.let {
            if (!TextUtils.isEmpty(it.getTag())) {
                tag = it.getTag()
            }
            if (!TextUtils.isEmpty(it.getSaveDir())) {
                logFile = it.getSaveDir()
            }
            printLog = it.isPrintLog()
        }
        Logger.init(tag)
            .logTool(SaveLogTool(logFile, printLog, true))

        Logger.d("logPath:$logFile")
        Logger.d("versionName=${AppConfig.version().getVersionName()}, versionCode=${AppConfig.version().getVersionCode()}, buildDate=${AppConfig.meta().getBuildDate()}")
        Logger.d(StoragePath.getInitStorageLog(getContext()))
    }

    private fun initCrashHandler() {
        // Returns early in debug builds or after setReleaseUploadCrash(false).
        if (AppConfig.meta().isDebug() || !releaseUploadCrash) {
            return
        }
        CrashHandler.getInstance().run {
            setAppType(AppConfig.meta().getBuildInAppType())
            setBuildDate(AppConfig.meta().getBuildDate())

            val crashDir = "${AppStorageUtil.LOG_DIR}/crash_log.txt"
            // The crash file is passed with a retention of seven days.
            asyncDeleteAgedFileOrDir(
                crashDir,
                DateUtils.WEEK_IN_MILLIS
            )
            // Receives the stored Context, which is null unless applicationOnCreate ran, together
            // with the crash file path directly under LOG_DIR.
            init(getContext(), crashDir)
        }
    }

    private fun initGatewayModel() {
        val context = getContext()
        val ms = GatewayCrypto.instance
        // When isReady is false, only an error log is written and result stays false.
        val isContainNativeAes = GatewayCrypto.isReady()
        var result = false
        if (isContainNativeAes) {
            try {
                // Looks up a public init(Context) on GatewayCrypto.gatewayClass and calls it on
                // the instance through AsmPrivacyHookHelper.invoke. The result is cast to Boolean,
                // so a null or non-Boolean return throws and is caught below.
                val method =
                    GatewayCrypto.gatewayClass!!.getMethod("init", Context::class.java)
                result = AsmPrivacyHookHelper.invoke(method, ms, arrayOf<Any?>(context)) as Boolean
            } catch (e: Exception) {
                Log.e("WXGateway", "init " + e.javaClass.simpleName)
                e.printStackTrace()
            }
        } else {
            Log.e("WXGateway", "isContainNativeAes false")
        }
        // Start-up continues whatever the result; the result is only logged.
        Logger.d("initGatewayModel result = $result")
    }

    /**
     * 设置是否在同意隐私协议后初始化相关api
     */
    fun setInitAfterAgreePrivacy(initAfterAgree: Boolean): CommonBusinessApplication {
        // Must be called before init, because initModel reads this flag only once.
        isInitAfterAgreePrivacy = initAfterAgree
        return this
    }

    /**
     * 暴露application.onCreate方法，common在Application的onCreate中执行其他方法
     */
    fun applicationOnCreate(application: Application): CommonBusinessApplication {
        // Must run before init, initAfterAgreePrivacy and setGatewaySecret, since they read
        // mContext or mApplication.
        mContext = application.applicationContext
        mApplication = application
        return this
    }

    /**
     * 主工程日志配置
     */
    fun setLogBuilder(logBuilder: LogBuilder?): CommonBusinessApplication {
        this.logBuilder = logBuilder
        return this
    }

    /**
     * 主工程flyer配置
     */
    fun setFlyerBuilder(
        flyerBuilder: FlyerBuilder?,
        flyerCallback: FlyerCallback?
    ): CommonBusinessApplication {
        this.flyerBuilder = flyerBuilder
        this.flyerCallback=flyerCallback
        return this
    }

    /**
     * support配置
     */
    fun setSupportBuilder(supportBuilder: SupportBuilder?): CommonBusinessApplication {
        this.supportBuilder = supportBuilder
        return this
    }

    /**
     * 设置每个模块特有的 proId
     * @param proId 工程proId
     */
    fun setProId(proId: String?): CommonBusinessApplication {
        // Required: a null or empty value makes init throw.
        this.proId = proId
        return this
    }

    /**
     * 设置是否需要在release环境上传native崩溃
     * @param releaseUploadCrash 传true时，即上传Native的崩溃信息到服务器
     */
    fun setReleaseUploadCrash(releaseUploadCrash: Boolean): CommonBusinessApplication {
        this.releaseUploadCrash = releaseUploadCrash
        return this
    }

    fun setGatewaySecret(secret1: String?, secret2: String?): CommonBusinessApplication {
        // Does nothing unless both secrets are non-empty; getContext() is null if
        // applicationOnCreate has not run yet.
        if (!TextUtils.isEmpty(secret1) && !TextUtils.isEmpty(secret2)) {
            GatewayCrypto.init(getContext(), secret1, secret2)
        }
        return this
    }

    /**
     * 初始化parameter
     */
    private fun initParameter() {
        // Runs before initModel, so AppConfig already holds the proId when the modules start.
        AppConfig.meta().updateProId(proId)
    }


}
