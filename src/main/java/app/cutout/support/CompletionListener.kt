package app.cutout.support

/**
 * Single-method callback; onComplete takes no arguments and returns nothing.
 */
interface CompletionListener {
    fun onComplete()
}
