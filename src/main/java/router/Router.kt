/*
 * Services are looked up by interface through ServiceLocator, which calls ARouter once per
 * interface and keeps the result in RouterCache. Router and ServiceRouter offer further entry
 * points that forward to ServiceLocator.get. Router.init must run before any lookup, since it is
 * what calls ARouter.init.
 */
package router

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts

/**
 * ARouter set-up without dex scan: the route tables that are built are put in ARouter's own
 * table-name cache for this version, which ARouter.init then loads.
 */
object Router {
    /**
     * Two kinds times seven modules give 14 candidate class names, each joined from the Consts
     * parts, the kind and the module.
     */
    private val tables = listOf("Root", "Providers").flatMap { kind ->
        listOf("arouterapi", "libattribution", "modulecutout", "modulemain", "modulelogin", "modulelogincn", "modulevip")
            .map { "${Consts.ROUTE_ROOT_PAKCAGE}.${Consts.SDK_NAME}${Consts.SEPARATOR}$kind${Consts.SEPARATOR}$it" }
    }

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Uses commit, not apply, so the entries are stored before ARouter.init runs below.
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables.filter(::built).toSet())
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.longVersionCode.toInt())
            .commit()
        ARouter.init(app)
    }

    /**
     * Names whose class is not on the classpath are dropped, such as a module that is not in the
     * build.
     */
    private fun built(name: String) = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun <T> get(service: Class<out T>): T = ServiceLocator.get(service)

    fun <T> getService(service: Class<out T>): T = ServiceLocator.get(service)

    fun <T> navigation(service: Class<out T>): T = ServiceLocator.get(service)

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, path: String, extras: Bundle? = null) {
        build(path).with(extras).navigation(context)
    }
}

/** Services looked up through ARouter, cached per interface. */
object ServiceLocator {
    @JvmStatic
    fun init(app: Application) {
        Router.init(app)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(service: Class<out T>): T = synchronized(RouterCache.services) {
        // Holds the map's lock, which is shared with RouterCache.clear. A null result is not kept,
        // because getOrPut treats a null value as absent and asks ARouter again on the next call.
        RouterCache.services.getOrPut(service) { ARouter.getInstance().navigation(service) } as T
    }

    @JvmStatic
    fun <T> getService(service: Class<out T>): T = get(service)

    @JvmStatic
    fun <T> getInstance(service: Class<out T>): T = get(service)

    @JvmStatic
    fun getInstance() = this
}

object RouterCache {
    /**
     * Guarded by its own monitor in ServiceLocator.get and clear; after clear, the next get asks
     * ARouter anew.
     */
    val services = HashMap<Class<*>, Any?>()

    @JvmStatic
    fun clear() = synchronized(services) { services.clear() }
}

object ServiceRouter {
    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun <T> getService(service: Class<out T>): T = ServiceLocator.get(service)

    fun <T> get(service: Class<out T>): T = ServiceLocator.get(service)

    fun <T> navigation(service: Class<out T>): T = ServiceLocator.get(service)
}
