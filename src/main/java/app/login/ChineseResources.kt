/*
 * Caches one Resources object set to simplified Chinese, built from the first caller's context and
 * kept for the whole process. Later calls return that object whatever context they pass.
 */
package app.login

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

object ChineseResources {
    private var localeResources: Resources? = null

    // Resources resolved once for the simplified Chinese locale; falls back to the context's own resources.
    fun getChineseResources(context: Context): Resources {
        // The check runs again inside the object lock, so only the first caller builds the cached
        // Resources.
        if (localeResources == null) {
            synchronized(this) {
                if (localeResources == null) {
                    val locale = Locale.SIMPLIFIED_CHINESE
                    localeResources = try {
                        val config = Configuration(context.resources.configuration)
                        config.setLocale(locale)
                        val localizedContext = context.createConfigurationContext(config)
                        localizedContext.resources
                    } catch (e: Exception) {
                        // If building the localized context throws, the caller's own resources are
                        // cached and returned from then on.
                        context.resources
                    }
                }
            }
        }
        return localeResources!!
    }
}
