/*
 * When a fade-in ends, schedules the arrow tips to be hidden 3000 ms later; after a fade-out it
 * does nothing.
 */
package app.alvarel

class PostDelayedShow(val show: Boolean, val fragment: TaltaLixConfigDialog) : Runnable {
    override fun run() {
        if (show) {
            fragment.binding!!.root.postDelayed(DelayedAction(fragment, 0), 3000)
        }
    }
}
