/*
 * Single-method callback receiving an action code, a view and a position.
 */
package app.cutout.support

import android.view.View

fun interface ViewActionListener {
    fun onViewAction(code: Int, view: View, position: Int)
}
