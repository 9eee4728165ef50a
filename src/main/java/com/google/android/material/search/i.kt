/*
 * Adapts one object to two callbacks: b pads the host SearchView's g for window insets, and a
 * closes the host's activity with an OK result. Each method casts host to a different type, so an
 * instance serves only the callback that matches host's runtime type; the other one throws
 * ClassCastException.
 */
package com.google.android.material.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.facebook.internal.WebDialog
import com.facebook.internal.a_2
import com.google.android.material.internal.a0_2
import errors.DialogException

class i(
    val host: Any
) : a0_2.b_2, WebDialog.b_2 {
    /**
     * When a0_2.e(search) is true the padding sides swap, so padding.c goes on the left; e.g. a=8,
     * c=16 and a left inset of 24 give a left padding of 40, or 32 when false.
     */
    override fun b(view: View, compat: WindowInsetsCompat, padding: a0_2.c_2): WindowInsetsCompat {
        val host = host as SearchView
        val search = host.g
        val isRtl = a0_2.e(search)
        val startPadding = if (isRtl) padding.c else padding.a
        val endPadding = if (isRtl) padding.a else padding.c
        search.setPadding(
            startPadding + compat.systemWindowInsetLeft,
            padding.b,
            endPadding + compat.systemWindowInsetRight,
            padding.d
        )
        return compat
    }

    override fun a(bundle: Bundle?, exception: DialogException?) {
        val host = host as a_2
        // With no activity there is nothing to finish, so the result is dropped.
        val activity = host.activity ?: return
        val data = Intent()
        data.putExtras(bundle ?: Bundle())
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
