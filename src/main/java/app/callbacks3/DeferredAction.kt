/*
 * Runnable whose kind picks one of two jobs. Kind 0 redraws an AIExtenderActivity's canvas from
 * its current canvasState. Any other kind hides a HomeFragment2's cover image.
 */
package app.callbacks3

import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import com.melvovan.drararix.module.main.databinding.FragmentHomeBinding
import home.HomeFragment2

class DeferredAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as AIExtenderActivity
                activity.refreshCanvas(activity.canvasState, false)
                return
            }
            else -> {
                val fragment = target as HomeFragment2
                // The run can happen after the fragment's view is gone, so the binding is only
                // touched while the view still exists.
                if (!fragment.viewDestroyed) {
                    val binding = fragment.binding
                    val coverImage = (binding as FragmentHomeBinding).coverImage
                    coverImage.setVisibleOnMainThread(false)
                }
                return Unit
            }
        }
    }
}
