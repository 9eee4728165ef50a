package app.cutout.taltalix

import androidx.lifecycle.TaskRunnable

class ArrowTipsHideRunnable(
    private val arrowTipsVisible: Boolean,
    private val fragment: TaltaLixConfigFragment
) : Runnable {
    override fun run() {
        // Runs when the fade ends. Only a fade-in schedules the follow-up task, 3 s later.
        if (arrowTipsVisible) {
            fragment.binding!!.root.postDelayed(TaskRunnable(fragment, 1), 3000L)
        }
    }
}
