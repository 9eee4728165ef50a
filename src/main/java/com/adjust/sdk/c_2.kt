/*
 * Runs one of four actions on b, chosen by the integer a, and casts b to the type that action
 * needs. Case 0 passes b as a Context to AdjustInstance.a. Case 1 fits a loading layout to an
 * anchor view. Case 2 resets a CutoutActivity's pendingIndex. Any other value re-lays out and
 * redraws a text view. The caller must pair each a with a b of the matching type, or the cast
 * throws ClassCastException.
 */
package com.adjust.sdk

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.vip.databinding.VipFragmentBinding
import app.cutout.support.LoadingOverlay
import app.bootstrap.VipBindingHolder

class c_2(@JvmField val b: Any, @JvmField val a: Int) :
    Runnable {

    override fun run() {
        when (a) {
            0 -> {
                AdjustInstance.a(b as Context)
            }

            1 -> {
                // Moves the loading layout over the anchor view's area inside the container
                val overlay = b as LoadingOverlay
                val binding = overlay.binding
                val container = overlay.container
                val view = container.findViewById<View>(overlay.anchorViewId)
                if (view != null) {
                    val rect = Rect()
                    view.getDrawingRect(rect)
                    // Converts the rect from the anchor's own coordinates to the container's, so
                    // the margin lines up inside the container; for example, an 80px-tall anchor
                    // sitting 120px down gives topMargin 120 and height 80.
                    container.offsetDescendantRectToMyCoords(view, rect)
                    val params = binding.loadingLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = rect.top
                    params.height = rect.height()
                    binding.loadingLayout.layoutParams = params
                }
            }

            2 -> {
                val activity = b as CutoutActivity
                if (!activity.isDestroyed) {
                    activity.pendingIndex = -1
                }
            }

            else -> {
                ((b as VipBindingHolder).binding as VipFragmentBinding).pointsDescTv.run {
                    requestLayout()
                    invalidate()
                }
            }
        }
    }
}
