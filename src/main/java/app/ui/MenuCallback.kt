/*
 * Receives scroll progress and header visibility changes, and supplies the header background
 * drawable.
 */
package app.ui

import android.graphics.drawable.GradientDrawable

interface MenuCallback {
    fun setOffset(offset: Float)
    fun setHeaderVisible(isVisible: Boolean)
    fun getBackgroundDrawable(): GradientDrawable
}
