package imageutil

import android.app.Activity

// App-level actions shared by screens. Only the members that callers in the build use are here.
object AppActionHelper {
    // Called when the main screen's update dialog closes; nothing is queued after it in this build.
    fun onDialogDismissed(activity: Activity) {
    }
}
