package belvaza.memory

import android.view.ViewTreeObserver
import java.util.UUID
import kotlinx.coroutines.Job
import unnamed.ViewSkeletonTarget
import unnamed.isMeasured

/**
 * A class used to hold current skeleton.
 */
internal class ViewTargetSkeletonManager : ViewTreeObserver.OnGlobalLayoutListener {
    // The skeleton data holds by manager.
    private var delegate: ViewTargetSkeletonDelegate? = null

    // The pending skeleton request id and job.
    @Volatile
    private var requestId: UUID? = null
    @Volatile
    private var pendingJob: Job? = null

    private var layoutDone = false

    override fun onGlobalLayout() {
        delegate?.run {
            // Targets that are not view targets give null, so nothing is rendered.
            val view = (target.skeletonTarget as? ViewSkeletonTarget)?.view
            if (view != null && view.isMeasured()) {
                // Removing the listener once measured makes the view render one time, not on every
                // later layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this@ViewTargetSkeletonManager)
                layoutDone = true
                renderer.render(target)
            }
        }
    }
}
