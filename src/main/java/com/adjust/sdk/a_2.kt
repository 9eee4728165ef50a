/*
 * Runnable that branches on kind: 0 passes target to ActivityHandler.b; any other value casts
 * target to BeautyFragment and refreshes its derma sheet's layout and offset.
 */
package com.adjust.sdk

import idphoto.ui.BeautyFragment

class a_2(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The cast throws if target is not an ActivityHandler; other kinds likewise need a
            // BeautyFragment target.
            0 -> ActivityHandler.b(target as ActivityHandler)
            else -> {
                (target as BeautyFragment).also {
                    if (!it.viewDestroyed) {
                        it.binding!!.beautyDermaSheet.requestLayout()
                        it.binding!!.beautyDermaSheet.updateOffset(0F)
                    }
                }
            }
        }
    }
}
