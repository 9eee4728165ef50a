package app.zip.extra

import android.app.Activity

object CloseClickListener {
    fun close(activity: Activity) = activity.finish()
}
