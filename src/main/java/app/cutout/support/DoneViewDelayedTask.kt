package app.cutout.support

/**
 * Posted by DoneViewAnimator once its springs have started: the first run plays the check mark;
 * a second after the mark is drawn the done view is taken off the root and onDone runs.
 */
class DoneViewDelayedTask(private val animator: DoneViewAnimator) : Runnable, () -> Unit {

    private var played = false

    override fun run() {
        if (!played) {
            played = true
            animator.binding.doneView.playAnimation(this)
        } else {
            animator.rootView.removeView(animator.binding.root)
            animator.onDone()
        }
    }

    /** The check mark is drawn. */
    override fun invoke() {
        animator.binding.root.postDelayed(this, 1000)
    }
}
