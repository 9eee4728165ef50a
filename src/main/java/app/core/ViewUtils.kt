/*
 * Two helpers: an integer mix of an object's hash code, and a list of a ViewGroup's direct
 * children in index order.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.be_2
import com.google.android.gms.internal.measurement.ce_2
import app.core.i0
import app.core.w3_2

object ViewUtils : i0 {
    /**
     * The hash code is multiplied, rotated left 15 bits and multiplied again, with Int overflow
     * wrapping. A null key has hash 0 and so returns 0.
     */
    fun murmurHash(key: Any?): Int {
        var hash: Int = key?.hashCode() ?: 0
        hash *= -0x3361d2af
        hash = Integer.rotateLeft(hash, 15)
        return hash * 461845907
    }

    fun getChildViews(viewGroup: ViewGroup): ArrayList<View> {
        val range = im.i.h(0, viewGroup.childCount)
        val views = ArrayList<View>(ol.q_2.m(range, 10))
        for (i in range) {
            views.add(viewGroup.getChildAt(i))
        }
        return views
    }

    override fun zza(): Any? {
        // Reading the shared list first makes sure its holder class is initialized.
        w3_2.a
        return (be_2.b.a.a as ce_2).zza()
    }
}
