package imageutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.util.ArouterNavigator
import com.pelnemex.common.business.api.AppConfig

// App-level actions shared by screens. Only the members that callers in the tree use are here.
object AppActionHelper {
    // Called when the main screen's update dialog closes; nothing is queued after it in this build.
    fun onDialogDismissed(activity: Activity) {
    }

    // The overseas row set of the Mine page (community, online help, education discount).
    fun shouldShowFacebook() = !AppConfig.distribution().isMainland

    fun shareApp(activity: Activity, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        runCatching { activity.startActivity(Intent.createChooser(send, null)) }
    }

    fun rateApp(activity: Activity) {
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))) }
    }

    // No chat address is known here: online help opens the in-app feedback page.
    fun jumpToGoogleBusinessChat(activity: Activity) = ArouterNavigator.navigate(activity, "/main/FeedbackActivity", null)
}
