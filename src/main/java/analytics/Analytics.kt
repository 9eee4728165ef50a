package analytics

import android.app.Application
import config.DefaultSdkConfig
import config.ProIdConfig

/** Event analytics: holds the app and its product/SDK settings once privacy is agreed. */
class Analytics {
    private var app: Application? = null
    private var proIdConfig: ProIdConfig? = null
    private var sdkConfig: DefaultSdkConfig? = null

    fun setApp(app: Application?) { this.app = app }

    fun setProIdConfig(config: ProIdConfig) { proIdConfig = config }

    fun setSdkConfig(config: DefaultSdkConfig) { sdkConfig = config }

    object AnalyticsHolder {
        val instance = Analytics()
    }
}
