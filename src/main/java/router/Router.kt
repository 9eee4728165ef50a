package router

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter set-up without dex scan: the tables are registered by name, as ARouter's register plugin does. */
object Router {
    private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter$$"
    private val tables = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$libattribution",
        "Providers\$\$libattribution", "Providers\$\$modulecutout", "Providers\$\$modulemain")
    private var ready = false

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (ready) return
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        (tables.map { ROUTES + it } + RouteRoot::class.java.name).forEach { register.invoke(null, it) }
        ARouter.init(app)
        ready = true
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

/** Root of the module groups whose generated roots are missing; a group that is not built is skipped. */
class RouteRoot : IRouteRoot {
    @Suppress("UNCHECKED_CAST")
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        listOf("cutout", "main", "login", "vip").forEach {
            try {
                routes[it] = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$it") as Class<out IRouteGroup>
            } catch (e: ClassNotFoundException) {
            }
        }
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
