/*
 * Renders and clears slices of object arrays, and supplies an instance for ServiceLoaderCompat.
 */
package app.core

import com.google.android.gms.internal.measurement.yd_2
import com.google.android.gms.internal.measurement.zd_2

object ArrayUtils : ServiceLoaderCompat {

    @JvmStatic
    fun arrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: ol.f_2<*>): String {
        val sb = StringBuilder(2 + 3 * length)
        sb.append('[')
        for (i in 0 until length) {
            if (i > 0) {
                sb.append(", ")
            }
            val element = array[offset + i]
            if (element === thisCollection) {
                sb.append("(this Collection)")
            } else {
                sb.append(element)
            }
        }
        sb.append(']')
        return sb.toString()
    }


    @JvmStatic
    inline fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
        // fromIndex is inclusive and toIndex is exclusive.
        for (i in fromIndex until toIndex) this[i] = null
    }

    override fun getInstance(): Any {
        val flags = FlagRegistry.flags
        return (yd_2.b.a.a as zd_2).zza()
    }
}
