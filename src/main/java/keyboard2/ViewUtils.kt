/*
 * Queues the action once on the view's UI thread through View.post.
 */
package keyboard2

import android.view.View

object ViewUtils {
    fun attachKeyboardListener(view: View, action: () -> Unit) {
        view.post(action)
    }
}
