package app.cutout.misc

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cutout.support.DoneViewAnimator

/** The save's answer over [rootView]: the done view once the picture is saved, then [onDone]. */
class SaveResultOverlay(private val rootView: ViewGroup, private val onDone: () -> Unit) {

    fun showDoneAnimation() {
        val parent = ConstraintLayout.LayoutParams.PARENT_ID
        DoneViewAnimator(rootView.context, rootView, parent, parent, parent, parent, onDone)
    }

    /** A failed save leaves nothing on screen: the done view is only added by [showDoneAnimation]. */
    fun dismiss() {
        onDone()
    }
}
