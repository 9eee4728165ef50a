package app.feedback.logic

import app.feedback.FeedbackUploader
import appcontext.AppContextHolder
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import java.io.File

suspend fun uploadLogs(
    chosen: List<ImageBean>,
    activity: FeedbackActivity,
    content: String,
    phone: String
): Boolean {
    val imageUris = chosen.map { it.imageUri }
    val logPaths = arrayListOf<String>()

    val context = AppContextHolder.instance.context
    // Falls back to internal storage when the external files directory is unavailable.
    val dir = context.getExternalFilesDir(null)
            ?: context.filesDir

    val logDir = dir.absolutePath + File.separator + "Logs"

    // logPaths gets only the Logs directory path, and only when it exists. Otherwise it is
    // empty. The chosen image URIs go separately as imageUris.
    if (File(logDir).exists()) {
        logPaths.add(File(logDir).absolutePath)
    }

    return FeedbackUploader(activity).sendFeedbackWithFiles(
            content,
            phone,
            logPaths,
            ArrayList(imageUris)
    )
}
