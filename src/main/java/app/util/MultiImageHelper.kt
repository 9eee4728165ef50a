/*
 * Static helpers around ul.b_2 and Collections, plus a ValueSupplier that reads from hc_2.
 */
package app.util

import com.google.android.gms.internal.measurement.hc_2
import java.util.Collections

object MultiImageHelper : ValueSupplier {
    @JvmStatic
    fun build(builder: ul.b_2<*>): ul.b_2<*> {
        builder.l()
        builder.c = true
        // When b is not positive the shared ul.b_2.d is returned instead, so callers may not get
        // their own builder back.
        if (builder.b > 0) {
            return builder
        }
        return ul.b_2.d
    }

    @JvmStatic
    fun newBuilder(): ul.b_2<Any?> {
        return ul.b_2<Any?>(10)
    }

    @JvmStatic
    fun singletonList(element: Any?): List<Any?> {
        return Collections.singletonList(element)
    }

    override fun supply(): Any? {
        // touches the registry so that it is initialized first
        SupplierRegistry.suppliers
        return hc_2.b.get().o0().toInt()
    }
}
