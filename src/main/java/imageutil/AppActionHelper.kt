package imageutil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.bitmap3.AppUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.pelnemex.common.business.api.AppConfig

// App-level actions shared by screens.
object AppActionHelper {
    // Called when the main screen's update dialog closes; nothing more follows it.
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

    // The online service chat: the app's online help page.
    fun jumpToGoogleBusinessChat(activity: BaseActivity<*>) = AppUtils.openHelpPage(activity)

    /** Saves the image at [path] (file or URL, loaded through Glide) to the gallery; [source] tells the caller. */
    fun saveToGallery(context: Context, path: String, isAlbum: Boolean, source: Int) =
        BitmapUtils.saveBitmapToGallery(context, Glide.with(context).asBitmap().load(path).submit().get(), !path.endsWith(".png", true), true, null)

    /** Shows [text] with its #marked# part as a link that runs [onClick], bold when [isBold]. */
    fun setClickableText(context: Context, textView: TextView, text: String, onClick: () -> Any?, isBold: Boolean) =
        AppUtils.setClickableLinkText(context, textView, text, { onClick() }, isBold)
}
