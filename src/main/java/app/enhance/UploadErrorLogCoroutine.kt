/*
 * Sends a feedback email that carries the view model's report message and, when present, the app's
 * Logs folder, and returns whatever the sender returns.
 */
package app.enhance

import android.content.Context
import app.update.FeedbackSender
import imageutil.AppActionHelper
import java.io.File

fun PhotoEnhanceViewModel.uploadErrorLogCoroutine(context: Context): Any? {
    val subject = "Photofix照片变清晰失败上传日志。 \n\n"
    val body = subject + reportMessage

    val logFilesPath = ArrayList<String>()
    // Falls back to the internal files directory when external storage is unavailable.
    val rootDirPath = context.getExternalFilesDir(null)?.absolutePath
        ?: context.filesDir.absolutePath
    
    val logFolderPath = rootDirPath + File.separator + "Logs"
    val logFolder = File(logFolderPath)
    // Only a folder that exists is attached; otherwise the list stays empty.
    if (logFolder.exists()) {
        logFilesPath.add(logFolder.absolutePath)
    }

    val feedbackSender = FeedbackSender(context)
    return feedbackSender.sendEmail(
        email = "feedback@mail.example",
        body = AppActionHelper.formatBody(body),
        logFilesPath = logFilesPath,
        logFolderPath = null
    )
}
