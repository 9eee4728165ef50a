/*
 * Finishes the given activity; static for callers from Java.
 */
package app.core

import android.app.Activity

object ActivityFinisher {
    @JvmStatic
    fun finish(activity: Activity) = activity.finish()
}
