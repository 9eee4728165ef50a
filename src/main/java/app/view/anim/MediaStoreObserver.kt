/*
 * A ContentObserver that passes each change's selfChange flag to the given callback.
 */
package app.view.anim

import android.database.ContentObserver
import android.os.Handler

class MediaStoreObserver(
    val callback: (Any?) -> Any?,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        callback.invoke(selfChange)
    }

}
