/*
 * Callback through which a toggle reports its new checked state.
 */
package app.account.view

import android.view.View

interface ToggleStateListener {
    fun onStateChanged(toggle: View, isChecked: Boolean)
}
