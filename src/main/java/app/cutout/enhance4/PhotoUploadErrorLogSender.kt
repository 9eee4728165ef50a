/*
 * Sends a feedback report for a failed photo enhancement. The body is a fixed header plus the view
 * model's report message. The app's Logs directory is attached when it exists.
 */
package app.cutout.enhance4

import android.content.Context
import app.bitmap3.AppUtils
import app.enhance.PhotoEnhanceViewModel
import app.feedback.FeedbackUploader
import java.io.File

class PhotoUploadErrorLogSender(
    private val viewModel: PhotoEnhanceViewModel,
    private val context: Context
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {

        val content = buildString {
            append(
                "PhotoApp照片变清晰失败上传日志。 \n\n"
            )


            append(viewModel.reportMessage)
        }

        val filePathList = arrayListOf<String>()

        // Uses external app storage when it is available, and otherwise the internal files
        // directory.
        val saveDir = context.getExternalFilesDir(null)?.absolutePath
            ?: context.filesDir.absolutePath

        val logDirPath = "$saveDir${File.separator}Logs"
        val logDir = File(logDirPath)
        // If the Logs directory is missing, the file list stays empty and the report is still
        // sent.
        if (logDir.exists()) {
            filePathList.add(logDir.absolutePath)
        }

        return FeedbackUploader(context).sendFeedbackWithFiles(
            "feedback@mail.example",
            AppUtils.appendUserInfo(content),
            filePathList,
            null
        )
    }
}
