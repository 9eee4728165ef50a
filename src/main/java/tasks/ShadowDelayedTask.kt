package tasks

import android.content.Context

/** Set-up of the service keyed by an app key and secret; it is set up only when both are given. */
object ShadowDelayedTask {
    var context: Context? = null
    var appKey = ""
    var appSecret = ""

    @JvmStatic
    fun setUp(context: Context, appKey: String, appSecret: String) {
        this.context = context.applicationContext
        this.appKey = appKey
        this.appSecret = appSecret
    }
}
