package app.cutout.taltalix

import androidx.lifecycle.TaskRunnable
import app.providers.setVisibleOnMainThread

class ArrowTipsHideRunnable(
    private val arrowTipsVisible: Boolean,
    private val fragment: TaltaLixConfigFragment
) : Runnable {
    override fun run() {
        // Runs when the fade ends. A fade-in schedules the follow-up task, 3 s later; a fade-out
        // then hides the tips.
        if (arrowTipsVisible) {
            fragment.binding!!.root.postDelayed(TaskRunnable(fragment, 1), 3000L)
        } else {
            fragment.binding!!.arrowTipsView.setVisibleOnMainThread(false)
        }
    }
}
