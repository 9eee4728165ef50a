/*
 * Wraps a click listener so that clicks closer than delay milliseconds to the last forwarded click
 * are dropped; the one-argument constructor uses 800 ms.
 */
package listener

import android.view.View

class DebouncedClickListener(
    private val delay: Long,
    private val delegate: View.OnClickListener,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    constructor(delegate: View.OnClickListener) : this(800, delegate)

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The check is strict, so a click exactly delay ms after the last one is also dropped.
        if (currentTime - lastClickTime > delay) {
            lastClickTime = currentTime
            delegate.onClick(v)
        }
    }
}
