/*
 * Recursively makes every non-EditText view in a tree call hideKeyboard when touched.
 */
package com.melvovan.drararix.lib.common.ext

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

fun View.setupUi(onHideKeyboard: () -> Unit = {}) {
    if (this !is EditText) {
        setOnTouchListener { _, _ ->
            hideKeyboard(onHideKeyboard)
            // Returning false leaves the touch unconsumed, so normal handling still runs.
            false
        }
    }

    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val innerView = this.getChildAt(i)
            innerView.setupUi(onHideKeyboard)
        }
    }
}
