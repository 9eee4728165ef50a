/*
 * Delivers a loaded bitmap to a TaltaLixAdapter row's loadingView, but only when the view's tag is
 * still the Int position set at bind time, so reused holders ignore stale loads.
 */
package app.taltalix

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.imagetarget.SizedTarget
import app.transition.Transition2

class HolderBitmapTarget(
    private val holder: TaltaLixAdapter.TaltaLixViewHolder,
    private val position: Int,
) : SizedTarget() {
    override fun onResourceReady(resource: Bitmap, transition: Transition2?) {
        val tag = holder.binding.loadingView.tag
        if (tag is Int && tag == position) {
            holder.binding.loadingView.setImageBitmap(resource)
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
    }
}
