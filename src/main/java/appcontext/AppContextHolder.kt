package appcontext

import android.app.Application
import android.content.Context
import app.account.login.AccountLoginHelper

/** The application context for code that has none at hand (the running Application, found through ActivityThread). */
class AppContextHolder private constructor() {
    @get:JvmName("context0")
    val context: Context get() = app

    val application: Application get() = app

    fun getContext(): Context = app

    fun getAppContext(): Context = app

    var isLoginSdkSupported = false

    /** The account settings that the login module hands on at start (LoginApplicationLike). */
    var isOverseas = false
    var isDebug = false
    var bindPhoneEnabled = false
    var appId: String? = null
    var forceBindPhone = false
    var hideLoginPage = false
    var makeFullScreen = false
    var thirdLoginEnabled = false

    /** Starts the login SDK's services once the privacy terms are agreed. */
    fun initServices() {
        if (isLoginSdkSupported) AccountLoginHelper.initialize()
    }

    /** The environment flags: debug (the test environment), set at start-up and by the hidden switches screen. */
    class EnvFlags private constructor() {
        var debug = false
        var isDebugEnv = false
            private set

        fun init() {
            isDebugEnv = debug
        }

        companion object {
            @JvmStatic
            val instance = EnvFlags()
        }
    }

    companion object {
        private val app: Application
            get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

        private var appContextSet: Context? = null
        private var applicationSet: Application? = null

        /** Set at start by the login module; until then the running Application. */
        var appContext: Context
            get() = appContextSet ?: app
            set(value) {
                appContextSet = value
            }

        var application: Application
            get() = applicationSet ?: app
            set(value) {
                applicationSet = value
            }

        @get:JvmName("instance0")
        val instance = AppContextHolder()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance

        val provider get() = instance

        @get:JvmName("context0")
        val context: Context get() = app

        fun getContext(): Context = app
    }
}
