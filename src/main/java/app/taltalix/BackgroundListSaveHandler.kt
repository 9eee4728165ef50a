package app.taltalix

import android.os.Build
import app.util.ArouterNavigator
import app.util.singletonListOf
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity

/**
 * Saves the image at the given url, asking for storage permission first below API level 30.
 */
class BackgroundListSaveHandler(
    private val activity: TaltaLixListActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Below API 30, the download waits for the write-storage permission. The return keeps it
        // from also starting directly.
        if (Build.VERSION.SDK_INT < 30) {
            ArouterNavigator.requestPermissions(
                activity,
                singletonListOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                ImageSelectionAction(activity, url)
            )
            return
        }
        (activity.aiViewModel as BackgroundGeneratorViewModel)
            .downloadImage(url)
    }
}
