package lifecycle

import android.util.Log

/** Loads the generated module proxies by name; a proxy that is not built is skipped. */
object LifecycleLoader {
    private val applications = ArrayList<ApplicationLifecycle>()

    @JvmStatic
    fun load(className: String) {
        try {
            val app = Class.forName(className).getDeclaredConstructor().newInstance()
            if (app is ApplicationLifecycle) applications.add(app)
        } catch (e: Exception) {
            Log.w("LifecycleLoader", "$className not loaded: $e")
        }
    }

    @JvmStatic
    fun getApplications(): MutableList<ApplicationLifecycle> = applications

    @JvmStatic
    fun release() = applications.clear()

    /** Higher priority first. */
    class LifecycleComparator : Comparator<ApplicationLifecycle> {
        override fun compare(a: ApplicationLifecycle, b: ApplicationLifecycle) = b.getPriority() - a.getPriority()
    }
}
