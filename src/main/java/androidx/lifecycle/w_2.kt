// Needed to call the library's internal ViewModelProviders helper.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import kotlin.reflect.KClass

// Static helpers for ViewModelProvider.Factory.
object w_2 {
    /**
     * Bridges the KClass overload to the factory's Class-based create and passes the extras
     * through.
     */
    @JvmStatic
    fun <T : ViewModel> c(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T = factory.create(modelClass.java, extras)

    /**
     * Calls the single-argument create, so the extras given here do not reach the factory.
     */
    @JvmStatic
    fun <T : ViewModel> b(
        factory: ViewModelProvider.Factory,
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T = factory.create(modelClass)

    /**
     * Ignores both arguments and returns whatever the library's unsupported-create helper
     * produces.
     */
    @JvmStatic
    fun a(
        factory: ViewModelProvider.Factory?,
        modelClass: Class<*>,
    ): ViewModel = ViewModelProviders.unsupportedCreateViewModel()

    /**
     * Builds a factory from the given initializers, each of which pairs a view model class with
     * the code that creates it.
     */
    @JvmStatic
    fun d(
        vararg initializers: ViewModelInitializer<*>,
    ): ViewModelProvider.Factory = ViewModelProvider.Factory.from(*initializers)
}
